/*
 * A reusable no-argument callback that hides the report dialog through the application model.
 */
package by.calrimex.titan.kassa.ui.dialogs

import by.calrimex.titan.kassa.TitanApplication

object ReportDialogHide: () -> Unit {
    override fun invoke() {
        TitanApplication.instance.applicationModel.hideReportDialog()
    }

}
