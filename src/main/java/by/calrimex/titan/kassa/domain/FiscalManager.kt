/*
 * Sends commands to the fiscal service through TitanPosMobile on the application's coroutine scope
 * and routes each response by its status. Status 0 goes to the caller's onSuccess, status 13
 * stores the request for a later repeatLastRequest, and any other status either retries after a
 * pause or ends in onError. Both public entry points reset a retry budget that all requests share.
 * They also record themselves as the function that a replay calls. sendRequestAndRepeatOnError
 * adds a dialog whose button starts the whole request again.
 */
package by.calrimex.titan.kassa.domain

import android.util.Log

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.models.ApplicationModel
import by.calrimex.titanpos.TitanPosMobile

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

class FiscalManager  {
    companion object {

        private val TAG = FiscalManager::class.java.simpleName

        /**
         * Retry budget shared by all requests. Each public entry point resets it to 3 and each
         * automatic resend takes one, so a run makes at most four attempts.
         */
        private var repeatTimes = 0

        /**
         * Holds whichever public entry point ran most recently, so a replay reapplies that entry
         * point's error handling.
         */
        private var repeatFunction: ((
            command: String,
            parameters: JSONObject,
            eDoc: Boolean,
            printOnScreen: Boolean,
            handlers: FiscalManagerHandlers
        ) -> Unit)? = null

        /**
         * Written only together with the other last_ fields and lastAborted on status 13, so
         * repeatLastRequest never reads these fields before they are set.
         */
        lateinit var last_cmd: String

        lateinit var last_params: JSONObject

        var last_eDoc = false

        var last_printOnScreen = false

        lateinit var last_handlers: FiscalManagerHandlers

        /** Set by a status 13 response, cleared by the replay, so each aborted request runs once more. */
        private var lastAborted = false

        /**
         * Replays through whichever public entry point ran last, only when a request was aborted
         * (status 13) since the last replay.
         */
        fun repeatLastRequest() {
            if (!lastAborted) return
            lastAborted = false
            repeatFunction?.invoke(last_cmd, last_params, last_eDoc, last_printOnScreen, last_handlers)
        }

        fun sendRequestAndRepeatOnError(
            cmd: String, params: JSONObject = JSONObject(),
            eDoc: Boolean = false, printOnScreen: Boolean = false,
            handlers: FiscalManagerHandlers
        ) {

            // Recorded before sending, so a status 13 replay goes through this method and keeps
            // the retry dialog.
            repeatFunction = ::sendRequestAndRepeatOnError

            repeatTimes = 3

            sendCommonRequest(
                cmd, params, eDoc, printOnScreen,
                object : FiscalManagerHandlers {

                    override fun onSuccess(request: JSONObject, response: JSONObject) {
                        handlers.onSuccess(request, response)
                    }

                    // Reached only after automatic resends are used up or the error is not one
                    // that is resent.
                    override fun onError(error: String) {

                        TitanApplication.instance.applicationModel.showMessageDialog(
                            error, "Повторить",
                            object : ApplicationModel.MessageDialogHandlers {

                                override fun onClickMessageDialogButton() {
                                    TitanApplication.instance.applicationModel.hideMessageDialog()
                                    // Calling the public method rather than sendCommonRequest
                                    // resets the budget to 3, so each button press starts a fresh
                                    // run.
                                    sendRequestAndRepeatOnError(cmd, params, eDoc, printOnScreen, handlers)
                                }
                            }
                        )
                    }
                }
            )
        }


        fun sendRequest(
            cmd: String, params: JSONObject = JSONObject(),
            eDoc: Boolean = false, printOnScreen: Boolean = false,
            handlers: FiscalManagerHandlers
        ) {

            repeatFunction = ::sendRequest

            repeatTimes = 3

            sendCommonRequest(cmd, params, eDoc, printOnScreen, handlers)
        }

        private fun sendCommonRequest(
            cmd: String,
            params: JSONObject = JSONObject(),
            eDoc: Boolean = false,
            printOnScreen: Boolean = false,
            handlers: FiscalManagerHandlers
        ) {

            // The request runs asynchronously, so this method returns before any handler is
            // called.
            TitanApplication.instance.launch {

                Log.d(TAG, "Send request to fiscal service")

                val context = TitanApplication.instance.applicationContext

                val request = TitanPosMobile.createRequest(cmd, params, eDoc, printOnScreen)

                val requestHandlers = object : TitanPosMobile.Handlers {

                    override suspend fun onRequestFinished(request: JSONObject, response: JSONObject) {

                        Log.d(TAG, "Request:  " + request)
                        Log.d(TAG, "Response: " + response)

                        // A missing status reads as -1 and falls to the error branch.
                        val status = response.optInt("status", -1)

                        when (status) {

                            0 -> {
                                // A response without a data object passes an empty object, so
                                // onSuccess never receives null.
                                handlers.onSuccess(request, response.optJSONObject("data") ?: JSONObject())
                            }

                            // Remember the request so that it can be repeated later
                            13 -> {
                                // No handler is called for this status; the caller hears nothing
                                // until repeatLastRequest sends the request again.
                                FiscalManager.last_cmd = cmd
                                FiscalManager.last_params = params
                                FiscalManager.last_eDoc = eDoc
                                FiscalManager.last_printOnScreen = printOnScreen
                                FiscalManager.last_handlers = handlers
                                FiscalManager.lastAborted = true
                            }

                            else -> {

                                var error = response.optString("message", "Неизвестная ошибка")

                                Log.e(TAG, error)

                                // The replacement text contains neither keyword that triggers a
                                // resend, so a "не отвечает" message goes straight to onError.
                                if (error.contains("не отвечает")) {
                                    error = "Запрос информации об СКО"
                                }

                                /** Если ошибка с attribute вызывает снова */
                                if (repeatTimes != 0 && error.contains("attributes")) {

                                    // The delay works here because onRequestFinished is a suspend
                                    // function. The resend launches a new coroutine, and return
                                    // stops this callback before onError.
                                    delay(3000)
                                    repeatTimes--

                                    sendCommonRequest(cmd, params, eDoc, printOnScreen, handlers)

                                    return
                                }

                                // Both checks draw on the same counter. For example, one
                                // "attributes" error followed by two "не подключен" errors uses
                                // all 3, and the next such error reaches onError.
                                if (repeatTimes != 0 && error.contains("не подключен")) {

                                    delay(3000)
                                    repeatTimes--

                                    sendCommonRequest(cmd, params, eDoc, printOnScreen, handlers)

                                    return
                                }

                                // Also reached for a retryable message once repeatTimes is 0.
                                handlers.onError(error)
                            }
                        }
                    }

                }

                TitanPosMobile.sendRequest(context, request, requestHandlers)
            }
        }

    }

    interface FiscalManagerHandlers {
        /**
         * Receives the response's data object, not the whole response.
         */
        fun onSuccess(request: JSONObject, response: JSONObject)
        /**
         * Empty by default, so implementers may leave errors unhandled.
         */
        fun onError(error: String) {}
    }

}
