/*
 * Fiscal manager handler for a check selection request. On success it hides the loading dialog and
 * returns to the previous screen, saving nothing from the response. On error it hides the loading
 * dialog and shows the error text in a dialog whose button only closes it, so the screen stays
 * open.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.domain.FiscalManager

import org.json.JSONObject

class SelectCheckCallback : FiscalManager.FiscalManagerHandlers {
    override fun onSuccess(request: JSONObject, response: JSONObject) {
        TitanApplication.instance.applicationModel.hideLoadingDialog()
        TitanApplication.instance.backToPreviousScreen()
    }

    override fun onError(error: String) {
        TitanApplication.instance.applicationModel.hideLoadingDialog()
        TitanApplication.instance.applicationModel.showMessageDialog(
            error,
            "ОК",
            object : ApplicationModel.MessageDialogHandlers {
                override fun onClickMessageDialogButton() {
                    TitanApplication.instance.applicationModel.hideMessageDialog()
                }
            })
    }
}
