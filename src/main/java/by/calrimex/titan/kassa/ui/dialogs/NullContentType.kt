/*
 * A content-type function that ignores its argument and always returns null.
 */
package by.calrimex.titan.kassa.ui.dialogs

object NullContentType : (Any?) -> Any? {
    override fun invoke(keyIndex: Any?): Any? = null
}
