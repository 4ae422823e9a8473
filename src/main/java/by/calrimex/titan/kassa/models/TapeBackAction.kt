/*
 * Singleton function object with no arguments that returns to the previous screen when invoked.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication

object TapeBackAction : () -> Unit {
    override fun invoke() = goBack()

    private fun goBack() {
        TitanApplication.instance.backToPreviousScreen()
    }
}
