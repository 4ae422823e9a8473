/*
 * A single shared click handler whose invoke does nothing.
 */
package by.calrimex.titan.kassa.ui.screens

internal object SalesDocsNoAction : () -> Unit {
	override fun invoke() {
		// No action.
	}
}
