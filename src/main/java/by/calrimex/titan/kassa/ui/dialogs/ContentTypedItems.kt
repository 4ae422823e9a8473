/*
 * Maps a list index to the content type of the item at that index.
 */
package by.calrimex.titan.kassa.ui.dialogs

class ContentTypedItems(
    val contentType: (interaction: Any?) -> Any?,
    val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])

}
