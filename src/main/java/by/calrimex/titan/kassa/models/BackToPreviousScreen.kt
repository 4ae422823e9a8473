/*
 * Singleton function object that returns the application to its previous screen.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication

object BackToPreviousScreen : () -> Unit {
    override fun invoke() {
        TitanApplication.getInstance().backToPreviousScreen()
    }
}
