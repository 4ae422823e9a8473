/*
 * Pairs a context menu entry's title with the action run on click.
 */
package by.calrimex.titan.kassa.ui.components

data class ContextMenuAction(
	val title: String,
	val onClick: () -> Unit,
)
