/*
 * Maps a list index to a key computed from the item at that index.
 */
package by.calrimex.titan.kassa.ui.dialogs

class KeyedItems(
    val key: (interaction: Any?) -> Any,
    val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])

}
