package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.domain.FiscalManager
import by.calrimex.titan.kassa.ui.screens.Screens
import org.json.JSONObject

/**
 * Asks the fiscal service for its device info (repeated on error), keeps it for the PIN lengths and
 * the receipts, then opens the auth screen.
 */
class SplashScreenModel : AbstractModel() {
    init {
        FiscalManager.sendRequestAndRepeatOnError("device_info", handlers = object : FiscalManager.FiscalManagerHandlers {
            override fun onSuccess(request: JSONObject, response: JSONObject) {
                TitanApplication.instance.applicationModel.deviceInfo = DeviceInfo(response)
                TitanApplication.instance.setNewScreen(Screens.AUTH_SCREEN)
            }
        })
    }
}
