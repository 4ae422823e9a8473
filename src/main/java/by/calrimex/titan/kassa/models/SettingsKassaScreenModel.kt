/*
 * Lists the Bluetooth devices bonded to the phone as name and address pairs, and shows a dialog
 * for picking a scanner once at least one device exists. showSelectScannerDialog starts the lookup
 * in getBtDevices. getBtDevices clears the list and finds the adapter. On Android 12+ it asks for
 * BLUETOOTH_CONNECT and reruns itself from the permission callback once that is granted. It then
 * fills btDevices and sets the visibility flag to true. A missing adapter, a refused permission,
 * an empty list or an exception each ends in a message dialog, and the flag is left unchanged.
 */
package by.calrimex.titan.kassa.models

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import by.calrimex.titan.kassa.TitanApplication

class SettingsKassaScreenModel : AbstractModel() {

    /**
     * Only this model writes the flag; the UI observes the read-only view below it. It starts as
     * false, so the dialog is hidden.
     */
    private val _isSelectScannerDialogVisible = MutableLiveData<Boolean>(false)
    val isSelectScannerDialogVisible: LiveData<Boolean> = _isSelectScannerDialogVisible

    /**
     * Each pair holds a device name and its hardware address. The setter is private, so only
     * getBtDevices replaces the list.
     */
    var btDevices: List<Pair<String, String>> = emptyList()
        private set

    fun getBtDevices() {
        Log.d("SettingsKassaScreenModel", "getBtDevices")
        // The list is cleared first, so every early return or caught exception leaves it empty
        // instead of holding an older list.
        btDevices = emptyList()
        // Получаем менеджер Bluetooth
        val bluetoothManager =
            TitanApplication.getInstance().applicationContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        val bluetoothAdapter = bluetoothManager?.adapter

        // A missing BluetoothManager service and a device with no adapter both end up here,
        // because of the safe call above.
        if (bluetoothAdapter == null) {
            Log.e("SettingsKassaScreenModel", "Bluetooth adapter is null")
            TitanApplication.getInstance().applicationModel.showMessageDialog("Bluetooth адаптер не найден")
            return
        } else {
            Log.d("SettingsKassaScreenModel", "Bluetooth adapter found")
            try {
                // Проверяем разрешения для Android 12+
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Below API 31 the runtime check is skipped and bondedDevices is read
                    // directly.
                    if (ActivityCompat.checkSelfPermission(
                            TitanApplication.getInstance().applicationContext,
                            Manifest.permission.BLUETOOTH_CONNECT
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        Log.d("SettingsKassaScreenModel", "Requesting permission")
                        // Request code 1 is checked again in the callback. The method returns
                        // right after this call, so the list is filled only when the callback
                        // calls getBtDevices again.
                        TitanApplication.getInstance().requestPermissions(
                            1,
                            arrayOf(Manifest.permission.BLUETOOTH_CONNECT),
                            object: TitanApplication.RequestPermissionsResultCallback {
                                override fun onRequestPermissionsResult(
                                    requestCode: Int,
                                    permissions: Array<out String>,
                                    grantResults: IntArray
                                ) {
                                    Log.d("SettingsKassaScreenModel", "onRequestPermissionsResult")
                                    Log.d("SettingsKassaScreenModel", "requestCode: $requestCode")
                                    Log.d("SettingsKassaScreenModel", "permissions: ${permissions.joinToString()}")
                                    Log.d("SettingsKassaScreenModel", "grantResults: ${grantResults.joinToString()}")
                                    // Если разрешение получено, повторяем попытку
                                    if (requestCode == 1 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                                        getBtDevices()
                                    } else {
                                        TitanApplication.getInstance().applicationModel.showMessageDialog("Нет разрешения на использование Bluetooth")
                                    }
                                }
                            }
                        )
                        return
                    }
                }
                Log.d("SettingsKassaScreenModel", "Permission granted")

                // Any failure while reading the bonded devices, including a SecurityException, is
                // caught below and shown as an error dialog.
                val pairedDevices: Set<BluetoothDevice> = bluetoothAdapter.bondedDevices
                btDevices = pairedDevices.map { Pair(it.name, it.address) }

                if(btDevices.isEmpty()) {
                    TitanApplication.getInstance().applicationModel.showMessageDialog("Нет связанных устройств")
                    return
                }

                // This line runs only when the list is not empty, so the dialog never opens with
                // nothing to choose from.
                _isSelectScannerDialogVisible.value = true
            } catch (e: Exception) {
                Log.e("SettingsKassaScreenModel", "Error getting bonded devices", e)
                TitanApplication.getInstance().applicationModel.showMessageDialog("Ошибка получения связанных устройств")
            }
        }
    }

    /**
     * The dialog opens indirectly. The flag turns true only after the lookup succeeds, which may
     * come after a permission prompt.
     */
    fun showSelectScannerDialog() {
        Log.d("SettingsKassaScreenModel", "showSelectScannerDialog")
        getBtDevices()

    }

    /**
     * btDevices is kept, so the last list stays readable after the dialog closes.
     */
    fun hideSelectScannerDialog() {
        _isSelectScannerDialogVisible.value = false
    }
}
