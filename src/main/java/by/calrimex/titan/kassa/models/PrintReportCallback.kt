package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.domain.FiscalManager
import org.json.JSONObject

class PrintReportCallback : FiscalManager.FiscalManagerHandlers {
    /**
     * request and response are not written to the journal here, unlike the deposit handler.
     */
    override fun onSuccess(request: JSONObject, response: JSONObject) {
        TitanApplication.instance.applicationModel.hideLoadingDialog()
        TitanApplication.instance.backToPreviousScreen()
    }

    override fun onError(error: String) {
        TitanApplication.instance.applicationModel.hideLoadingDialog()
        TitanApplication.instance.applicationModel.showMessageDialog(error, "ОК", object : ApplicationModel.MessageDialogHandlers {
            // On error the screen is left too, but only after the user dismisses the message.
            override fun onClickMessageDialogButton() {
                TitanApplication.instance.applicationModel.hideMessageDialog()
                TitanApplication.instance.backToPreviousScreen()
            }
        })
    }
}
