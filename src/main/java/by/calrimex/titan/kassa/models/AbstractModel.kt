/*
 * Base ViewModel where, unless a subclass overrides it, a ready notification makes FiscalManager
 * repeat its last request.
 */
package by.calrimex.titan.kassa.models

import androidx.lifecycle.ViewModel
import by.calrimex.titan.kassa.domain.FiscalManager

abstract class AbstractModel : ViewModel() {

    open fun onReceivedReadyNotification() {
        FiscalManager.repeatLastRequest()
    }

}
