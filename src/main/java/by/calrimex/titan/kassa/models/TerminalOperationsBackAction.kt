/*
 * Singleton no-argument function object whose invocation navigates back to the previous screen.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication

object TerminalOperationsBackAction : () -> Unit {
    override fun invoke() = goBack()

    private fun goBack() {
        TitanApplication.instance.backToPreviousScreen()
    }
}
