// Stand-in for the two barcode readers the kassa reads: the device's camera, which zxing decodes in the
// app's camera dialog (DecoratedBarcodeView), and a Bluetooth scanner paired with the device that sends
// each scan over RFCOMM as its text and CR LF. install() pairs the scanner (Robolectric's Bluetooth
// shadows) and grants the camera and Bluetooth permissions, as the person did when first asked. scan()
// hands the text to the camera's decoder callback while the camera dialog is open, else to the connected
// scanner's socket. Used by the start runner (-Dscanner=true) and the tests, never by the app.
package by.calrimex.titan.scanner

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.os.Handler
import android.os.ParcelUuid
import by.calrimex.titan.kassa.TitanApplication
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.client.android.R
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import java.util.UUID
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothSocket

object Scanner {
    const val NAME = "Сканер BT-1"
    const val MAC = "00:11:22:33:44:55"
    private val SPP = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")

    private val app get() = TitanApplication.instance

    private val device: BluetoothDevice
        get() = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.getRemoteDevice(MAC)

    /** The scanner's RFCOMM socket (the shadows give one socket for every device). */
    private val socket: BluetoothSocket get() = device.createRfcommSocketToServiceRecord(SPP)

    /** Pairs the scanner with the device, Bluetooth on, and grants the camera and Bluetooth permissions. */
    fun install() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        shadowOf(device).apply { setName(NAME); setUuids(arrayOf(ParcelUuid(SPP))) }
        shadowOf(adapter).setBondedDevices(setOf(device))
    }

    /** Whether the app holds a connection to the scanner. */
    val connected get() = socket.isConnected

    /** Scans [text] with the camera while the app's camera dialog shows, else with the Bluetooth scanner. */
    fun scan(text: String) {
        val view = app.applicationModel.barcodeView
        if (app.applicationModel.showCameraScannerDialog.value == true && view != null) {
            // What zxing's decoder thread posts on a decode; the view hands it to the app's callback.
            val handler = BarcodeView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }
                .get(view.barcodeView) as Handler
            val result = BarcodeResult(Result(text, text.toByteArray(), null, BarcodeFormat.DATA_MATRIX), null)
            handler.obtainMessage(R.id.zxing_decode_succeeded, result).sendToTarget()
            return
        }
        val deadline = System.currentTimeMillis() + 3000
        while (!connected && System.currentTimeMillis() < deadline) Thread.sleep(20)
        if (!connected) throw AssertionError("No scanner to scan \"$text\" with: the camera dialog is closed and the Bluetooth scanner not connected")
        val shadow = Shadow.extract<ShadowBluetoothSocket>(socket)
        shadow.inputStreamFeeder.apply { write("$text\r\n".toByteArray()); flush() }
        // The app's reading thread takes the text off the socket.
        while (socket.inputStream.available() > 0 && System.currentTimeMillis() < deadline + 3000) Thread.sleep(20)
    }
}
