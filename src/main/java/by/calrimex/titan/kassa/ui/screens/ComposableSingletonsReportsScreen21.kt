package by.calrimex.titan.kassa.ui.screens

/**
 * A singleton no-op callback that can be invoked any number of times.
 */
internal object ComposableSingletonsReportsScreen21 : () -> Unit {
	override fun invoke() {
		// No action.
	}
}
