/*
 * Closes the message dialog when its button is clicked, without checking what the dialog showed.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication

class UpdateDiscountMessageDialogHandler internal constructor() : ApplicationModel.MessageDialogHandlers {


    override fun onClickMessageDialogButton() {
        // Reaches the dialog through the application model held by the app instance.
        TitanApplication.instance.applicationModel.hideMessageDialog()
    }
}
