package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication

/**
 * Only dismisses the message dialog. No other state changes.
 */
class RollbackHandler1 : ApplicationModel.MessageDialogHandlers {
    override fun onClickMessageDialogButton() {
        TitanApplication.instance.applicationModel.hideMessageDialog()
    }
}
