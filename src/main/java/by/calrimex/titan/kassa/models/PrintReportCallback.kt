/*
 * Handles the result of a fiscal request. The loading dialog is closed first. A message dialog
 * then shows either a fixed X-report success text or the error. The previous screen comes back
 * only after the user presses the button.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.domain.FiscalManager
import org.json.JSONObject

class PrintReportCallback : FiscalManager.FiscalManagerHandlers {
    override fun onSuccess(request: JSONObject, response: JSONObject) {
        TitanApplication.instance.applicationModel.hideLoadingDialog()
        TitanApplication.instance.applicationModel.showMessageDialog("Х-Отчет успешно сформирован", "ОК", object : ApplicationModel.MessageDialogHandlers {
            override fun onClickMessageDialogButton() {
                TitanApplication.instance.applicationModel.hideMessageDialog()
                // Navigation runs after the dialog is hidden, so both outcomes leave the screen
                // the same way.
                TitanApplication.instance.backToPreviousScreen()
            }
        })
    }

    override fun onError(error: String) {
        TitanApplication.instance.applicationModel.hideLoadingDialog()
        TitanApplication.instance.applicationModel.showMessageDialog(error, "ОК", object : ApplicationModel.MessageDialogHandlers {
            override fun onClickMessageDialogButton() {
                TitanApplication.instance.applicationModel.hideMessageDialog()
                TitanApplication.instance.backToPreviousScreen()
            }
        })
    }
}
