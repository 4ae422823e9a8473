/*
 * Holds a dialog title and button labels with their click actions.
 */
package by.calrimex.titan.kassa.models

class ButtonsDialogModel(
    val title: String,
    val buttons: List<Pair<String, () -> Unit>>
) : AbstractModel() {
    constructor() : this("", emptyList())
}
