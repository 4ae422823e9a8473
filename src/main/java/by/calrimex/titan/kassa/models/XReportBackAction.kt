/*
 * Singleton function that, when invoked, returns to the previous screen.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication

internal object XReportBackAction: () -> Unit {
    override fun invoke() {
        TitanApplication.getInstance().backToPreviousScreen()
    }
}
