/*
 * Runs a repeating background job that opens a CashServer session whenever the cash server and
 * retail server settings are filled in. start creates a single-thread scheduled executor and
 * schedules the job, stop cancels the job and shuts the executor down, and restart chains the two,
 * optionally clearing CashServer data in between. The executor and its handle live in the
 * companion object, so each process has only one schedule, and start must be paired with stop
 * before it is called again.
 */
package by.calrimex.titan.kassa.services

import android.util.Log

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.domain.CashServer

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class RetailService {

    companion object {
        private const val TAG = "RetailService"
        private lateinit var executor: ScheduledExecutorService
        private lateinit var executorHandle: ScheduledFuture<*>

        // The retail server id is required in mode 0, the retail server URL in mode 1
        fun allSettingsValid(): Boolean {
            // Cash server id and password are required in every mode. Any mode other than 0 or 1
            // skips both retail checks, so mode 2 with an empty id and an empty URL returns true.
            return (if(
                TitanApplication.instance.applicationSettings.cashServerId.isNotEmpty() &&
                TitanApplication.instance.applicationSettings.cashServerPassword.isNotEmpty() &&
                        (
                                TitanApplication.instance.applicationSettings.retailServerId.isNotEmpty() ||
                                TitanApplication.instance.applicationSettings.retailServerMode != 0
                        ) &&
                        (
                                TitanApplication.instance.applicationSettings.retailServerUrl.isNotEmpty() ||
                                TitanApplication.instance.applicationSettings.retailServerMode != 1
                        )
            ){ true
            }
            else{
                false
            })
        }

        /**
         * Runs on the executor thread. When the settings are invalid it returns before the
         * "finished" log, but the job stays scheduled and checks again next cycle. An exception
         * escaping startSession stops all later runs of this schedule, because
         * scheduleWithFixedDelay does not repeat a task that throws.
         */
        private val runnable = Runnable {
            Log.d(TAG, "Start RetailService executor")
            if (!allSettingsValid()) {
                Log.e(TAG, "RetailService settings not set")
                return@Runnable
            }
            else {
                CashServer.startSession()
            }
            Log.d(TAG, "RetailService executor finished")
        }

        fun stop() {
            Log.d(TAG, "Stop RetailService")
            // Before any start the lateinit fields throw UninitializedPropertyAccessException,
            // which the empty catch swallows, so stop then does nothing.
            try {
                // cancel(true) interrupts a session that is running. shutdown does not wait for it
                // to end.
                executorHandle.cancel(true)
                executor.shutdown()
            }
            catch (_: Exception) { }
        }

        fun start() {
            Log.d(TAG, "Start RetailService")
            // A new executor is created on every call and overwrites the fields, so an executor
            // left running from an earlier start is no longer reachable by stop.
            executor = Executors.newSingleThreadScheduledExecutor()
            // The first run starts after 1 s. The period then counts from the end of one run to
            // the start of the next, so a period of 30 gives runs at 1 s and 30 s after each run
            // finishes. The period is read only here, so a change needs restart. A period of 0 or
            // less makes scheduleWithFixedDelay throw IllegalArgumentException.
            executorHandle = executor.scheduleWithFixedDelay(
                runnable,
                1L,
                TitanApplication.instance.applicationSettings.cashServerPeriod.toLong(),
                TimeUnit.SECONDS
            )
        }

        fun restart(withClearData: Boolean = false) {
            Log.d(TAG, "Restart RetailService")
            stop()
            if (withClearData) {
                Log.d(TAG, "Clear RetailService data")
                // Runs between stop and start, so no new run is scheduled while the data is
                // cleared.
                CashServer.clearData()
            }
            start()
        }
    }

}
