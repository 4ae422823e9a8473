/*
 * Public entry point: a caller builds a JSON request, sends it, and gets the request and response
 * back through a Handlers callback.
 */
package by.calrimex.titanpos

import android.content.Context
import by.calrimex.titanpos.domain.Request
import by.calrimex.titanpos.domain.RequestManager
import org.json.JSONObject

class TitanPosMobile() {

    companion object {
        /**
         * Defaults to empty params and both flags off, then hands off to Request.createRequest.
         */
        fun createRequest(
            cmd: String,
            params: JSONObject = JSONObject(),
            eDoc: Boolean = false,
            printOnScreen: Boolean = false,
        ): JSONObject {
            return Request.createRequest(cmd, params, eDoc, printOnScreen)
        }

        /**
         * Suspends, so it must be called from a coroutine.
         */
        suspend fun sendRequest(context: Context, request: JSONObject, handlers: Handlers) {
            RequestManager.processRequest(context, request, handlers)
        }
    }

    /**
     * The result comes back through this callback rather than as a return value.
     */
    interface Handlers {

        suspend fun onRequestFinished(request: JSONObject, response: JSONObject)
    }
}
