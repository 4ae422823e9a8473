package by.calrimex.titan.kassa.ui.dialogs

/**
 * Ignores its argument and always returns null.
 */
object NullKeyItems : (Any?) -> Any? {
    override fun invoke(keyIndex: Any?): Any? = null
}
