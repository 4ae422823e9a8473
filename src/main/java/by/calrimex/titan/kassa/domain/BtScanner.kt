/*
 * Reads scanned data from a Bluetooth device over RFCOMM on a background thread and hands each
 * received chunk to a Handler. connect checks that an adapter exists and that a MAC was given,
 * then starts a ConnectedThread that keeps retrying. The thread waits for the adapter to be
 * enabled, resolves the device, asks for BLUETOOTH_CONNECT on Android 12 and later, and cycles
 * through the device's service UUIDs until a socket connects. Once connected it reads in a loop
 * and reconnects when the stream fails or ends. disconnect cancels the thread by setting its flag
 * and closing the socket, which unblocks a pending read.
 */
package by.calrimex.titan.kassa.domain

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.app.ActivityCompat
import by.calrimex.titan.kassa.TitanApplication
import java.io.IOException

class BtScanner(
    private val handler: Handler
) {

    private val TAG = BtScanner::class.java.simpleName

    /**
     * Null when the system has no BluetoothManager or adapter; connect refuses to start a thread
     * in that case, which is what the thread's !! relies on.
     */
    private val btAdapter: BluetoothAdapter?
    private lateinit var connectedThread: ConnectedThread

    init {
        val btManager: BluetoothManager? =
            TitanApplication.instance.applicationContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        btAdapter = btManager?.adapter
    }

    fun connect(mac: String) {
        // Both checks throw with a user-facing message before any thread is started.
        if (btAdapter == null) {
            Log.e(TAG, "Bluetooth is not supported")
            throw Exception("Bluetooth не поддерживается")
        }
        if (mac.isEmpty()) {
            Log.e(TAG, "Scanner is not selected in settings")
            throw Exception("Сканер не выбран в настройках")
        }
        connectedThread = ConnectedThread(handler, mac)
        connectedThread.start()
    }

    fun disconnect() {
        // Before any connect, connectedThread is uninitialized and this access throws. The catch
        // logs that case, as well as a failure from closing a socket that was never created inside
        // cancel.
        try {
            connectedThread.cancel()
        } catch (e: Exception) {
            Log.e(TAG, "Could not disconnect from the scanner", e)
        }
    }

    inner class ConnectedThread(private val handler: Handler, private val mac: String) : Thread() {

        private val TAG = ConnectedThread::class.java.simpleName

        /**
         * Volatile because cancel runs on the caller's thread while run polls the flag.
         */
        @Volatile
        private var canceled: Boolean = false
        /**
         * Written by run and by the permission callback, so it is volatile like canceled.
         */
        @Volatile
        private var permissionRequested = false
        /**
         * A single read fills at most these 1024 bytes, and they become one message.
         */
        private val buffer = ByteArray(1024)
        private lateinit var socket: BluetoothSocket

        override fun run() {
            outer@ while (!canceled) {
                // Polls every 100 ms until the adapter is on; cancel still ends the wait.
                if (!btAdapter!!.isEnabled) {
                    Log.e(TAG, "Bluetooth is disabled")
                    Thread.sleep(100)
                    continue
                }
                if (canceled) return
                val btDevice =
                    try {
                        // getRemoteDevice throws IllegalArgumentException for a malformed MAC; the
                        // loop then retries every 100 ms until canceled.
                        btAdapter!!.getRemoteDevice(mac)
                    } catch (e: IllegalArgumentException) {
                        Log.e(TAG, "Could not connect to the device with MAC: $mac", e)
                        Thread.sleep(100)
                        continue
                    }

                if (canceled) return

                // If the device reports no service UUIDs, the thread ends for good and only a new
                // connect call tries again.
                if (btDevice.uuids == null) return
                var uuidIndex = 0
                permissionRequested = false
                while (!canceled) {
                    // While the permission request is pending, the loop only re-checks canceled
                    // every 100 ms until the callback clears the flag on a grant. After a denial
                    // it waits until canceled.
                    if (permissionRequested) { Thread.sleep(100); continue }
                    // BLUETOOTH_CONNECT is a runtime permission only from API 31 (Android 12, S)
                    // onwards.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (ActivityCompat.checkSelfPermission(
                                TitanApplication.instance.applicationContext,
                                Manifest.permission.BLUETOOTH_CONNECT
                            )
                            != PackageManager.PERMISSION_GRANTED
                        ) {
                            permissionRequested = true
                            Log.d(TAG, "Requesting permission for BLUETOOTH_CONNECT")
                            TitanApplication.instance.requestPermissions(
                                1,
                                arrayOf(Manifest.permission.BLUETOOTH_CONNECT),
                                object : TitanApplication.RequestPermissionsResultCallback {
                                    override fun onRequestPermissionsResult(
                                        requestCode: Int,
                                        permissions: Array<out String>,
                                        grantResults: IntArray
                                    ) {
                                        Log.d(TAG, "onRequestPermissionsResult")
                                        Log.d(TAG, "requestCode: $requestCode")
                                        Log.d(TAG, "permissions: ${permissions.joinToString()}")
                                        Log.d(TAG, "grantResults: ${grantResults.joinToString()}")
                                        // grantResults is checked for emptiness because an
                                        // interrupted permission request returns no results; only
                                        // a grant at index 0 clears the flag.
                                        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                                            permissionRequested = false
                                        }
                                    }
                                }
                            )
                            continue
                        }
                    }
                    // Wraps the index so the UUIDs are tried round-robin: with three UUIDs the
                    // attempts go 0, 1, 2, 0 and so on.
                    if (uuidIndex == btDevice.uuids.size) {
                        uuidIndex = 0
                    }
                    try {
                        // Reassigning socket lets cancel and closeSocket reach whichever socket is
                        // in use now.
                        socket = btDevice.createRfcommSocketToServiceRecord(btDevice.uuids[uuidIndex].uuid)
                    } catch (e: IOException) {
                        Log.e(TAG, "Could not create socket", e)
                        Thread.sleep(100)
                        uuidIndex++
                        continue
                    }
                    if (canceled) return
                    try {
                        // connect blocks until the link is up or fails; a failure closes the
                        // socket and moves on to the next UUID after 10 ms.
                        socket.connect()
                    } catch (e: IOException) {
                        Log.e(TAG, "Error connect to the socket", e)
                        closeSocket()
                        Thread.sleep(10)
                        uuidIndex++
                        continue
                    }
                    if (socket.isConnected) {
                        Log.d(TAG, "Connected to the socket")
                        val inStream = socket.inputStream
                        // This loop is left only through continue@outer, which restarts from the
                        // adapter check with the same MAC. After cancel closes the socket, the
                        // read fails and the outer condition then ends the thread.
                        while (true) {
                            var numBytes = 0
                            try {
                                numBytes = inStream.read(buffer)
                            } catch (e: IOException) {
                                Log.e(TAG, "Input stream was disconnected", e)
                                closeSocket()
                                continue@outer
                            }
                            // -1: the scanner closed the connection, so connect again.
                            if (numBytes < 0) { closeSocket(); continue@outer }
                            // Decodes with the platform default charset and does no splitting on
                            // line ends, so whatever bytes one read returns become one message.
                            var readMsg = String(buffer, 0, numBytes)
                            // Remove control characters from the end
                            while (readMsg.endsWith("\n") || readMsg.endsWith("\r") || readMsg.endsWith("\t")) {
                                readMsg = readMsg.dropLast(1)
                            }
                            // Called on this background thread, once per read.
                            handler.onScannedData(readMsg)
                        }
                    }
                    // Reached only when connect returned without a connected socket; the next UUID
                    // is tried after 10 ms.
                    Log.e(TAG, "Could not connect to the socket")
                    Thread.sleep(10)
                    uuidIndex++
                }
                // Reached once the inner loop sees canceled, which ends the thread.
                return
            }
        }

        fun cancel() {
            // The flag is set before closing, so the IOException from a blocked read ends the
            // thread instead of starting a reconnect.
            canceled = true
            try {
                socket.close()
            } catch (e: IOException) {
                Log.e(TAG, "Could not close the connect socket", e)
            }
        }

        private fun closeSocket() {
            // Used on the error paths where the thread keeps running; unlike cancel it leaves
            // canceled unchanged.
            try {
                socket.close()
            } catch (e: IOException) {
                Log.e(TAG, "Could not close the socket", e)
            }
        }
    }

    interface Handler {
        /**
         * Receives the trimmed text on the reader thread, not on the main thread.
         */
        fun onScannedData(data: String)
    }
}
