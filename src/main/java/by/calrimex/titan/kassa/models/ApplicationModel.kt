/*
 * Holds app-wide UI state for the till: the current shift info and the visibility flags, texts and
 * callbacks of several modal dialogs, exposed as LiveData for composables to observe. Most dialogs
 * work the same way: a show method stores the title, value and handler object in plain fields,
 * then raises a Boolean flag. The UI reads those fields while the flag is true and calls back into
 * the handler or into the model's key methods, and a hide method lowers the flag. The numeric
 * dialog builds its value as a string one key at a time, enforcing decimal precision and an
 * optional maximum. The class also finds a single installed card-payment app on first use, and
 * builds the camera scanner view once and reuses it.
 */
package by.calrimex.titan.kassa.models

import android.Manifest
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.ToneGenerator
import android.util.Log
import android.view.View
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.core.app.ActivityCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import by.calrimex.titan.kassa.R
import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.kassa.CheckItemEntity
import by.calrimex.titan.kassa.db.retail.GoodsEntity
import by.calrimex.titan.kassa.domain.CheckMode
import by.calrimex.titan.kassa.domain.payments.Caps
import by.calrimex.titan.kassa.domain.payments.GTPOS
import by.calrimex.titan.kassa.domain.payments.Lan4Tap
import by.calrimex.titan.kassa.domain.payments.PaymentService
import by.calrimex.titan.kassa.domain.payments.ZPOS
import by.calrimex.titan.kassa.ui.screens.Screens
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject

/**
 * Other code reaches this model through TitanApplication.getInstance().applicationModel, as the
 * message-dialog handler and the card-service lookup below do.
 */
class ApplicationModel(): ViewModel() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var currentCheckMode: CheckMode

    /**
     * Starts from a ShiftInfo built on an empty JSONObject, so observers get a non-null value
     * before the first update.
     */
    private val _shiftInfo = MutableLiveData(ShiftInfo( JSONObject()))
    val shiftInfo: LiveData<ShiftInfo> = _shiftInfo

    /**
     * Parses raw JSON text and hands it on through the JSONObject and ShiftInfo overloads.
     * Malformed text makes the JSONObject constructor throw JSONException.
     */
    fun updateShiftInfo(data: String){
        updateShiftInfo(JSONObject(data))
    }

    private fun updateShiftInfo(data: JSONObject){
        updateShiftInfo(ShiftInfo(data))
    }

    /**
     * postValue may be called from any thread, but delivery happens later on the main thread, so
     * shiftInfo.value read straight afterwards can still hold the old info.
     */
    fun updateShiftInfo(data: ShiftInfo) {
        _shiftInfo.postValue(data)
    }

    private val _loadingDialogMessage = MutableLiveData("")
    val loadingDialogMessage: LiveData<String> = _loadingDialogMessage

    private val _showLoadingDialog = MutableLiveData(false)
    val showLoadingDialog: LiveData<Boolean> = _showLoadingDialog

    var deviceInfo: DeviceInfo? = null


    var waitingForSend: Int = 0

    /**
     * A null message is shown as an empty string. The text is posted before the flag.
     */
    fun showLoadingDialog(message: String? = null){
        _loadingDialogMessage.postValue(message?: "")
        _showLoadingDialog.postValue(true)
    }

    fun hideLoadingDialog() {
        _showLoadingDialog.postValue( false)
    }

    /**
     *  Диалог вывода собщения
     */
    interface MessageDialogHandlers {
        /**
         * The default reaction to the button only closes the dialog, through the model held by
         * TitanApplication.
         */
        fun onClickMessageDialogButton(){
            TitanApplication.getInstance().applicationModel.hideMessageDialog()
        }
    }

    private var _messageDialogText = MutableLiveData("")
    val messageDialogText: LiveData<String> = _messageDialogText

    private val _showMessageDialog = MutableLiveData(false)
    val showMessageDialog: LiveData<Boolean> = _showMessageDialog

    /**
     * Assigned only by showMessageDialog; UI code reading it or messageDialogButtonText before the
     * first show would throw.
     */
    lateinit var messageDialogHandlers: MessageDialogHandlers
    lateinit var messageDialogButtonText: String

    /**
     * Optional icon content; null means the dialog shows no icon.
     */
    var messageDialogIcon: (@Composable ColumnScope.() -> Unit)? = null

    /**
     * The icon, button text and handlers are stored at once, while the text and visibility flag
     * are posted. The default handler object only hides the dialog.
     */
    fun showMessageDialog(message:String,
                          buttonText: String = "Ок",
                          handlers: MessageDialogHandlers = object : MessageDialogHandlers { },
                          messageDialogIcon: (@Composable ColumnScope.() -> Unit)? = null) {
        this.messageDialogIcon = messageDialogIcon
        _messageDialogText.postValue(message)
        messageDialogButtonText = buttonText
        messageDialogHandlers = handlers
        _showMessageDialog.postValue(true)
    }

    /**
     * Clearing the text as well means a reopened dialog does not show the previous message before
     * the new one arrives.
     */
    fun hideMessageDialog() {
        _showMessageDialog.postValue(false)
        _messageDialogText.postValue("")
    }

    /**
     * Диалог ввода данных смены
     */
    interface InputShiftDataDialogHandlers {
        fun onOk(cashier: String, address: String)
    }

    fun getScreenOnShiftState(): Screens {
        return if (shiftInfo.value?.opened == true && shiftInfo.value?.expired == true) Screens.SHIFT_SCREEN
        else if (shiftInfo.value?.opened == true) Screens.SHIFT_SCREEN
        else Screens.SHIFT_SCREEN
    }

    private val _showInputShiftDataDialog= MutableLiveData(false)
    val showInputShiftDataDialog: LiveData<Boolean> = _showInputShiftDataDialog
    lateinit var inputShiftDataDialogHandlers: InputShiftDataDialogHandlers
    /**
     * Uses setValue, unlike the posted flags above, so this must be called on the main thread.
     */
    fun showInputShiftDataDialog(handlers: InputShiftDataDialogHandlers) {
        inputShiftDataDialogHandlers = handlers
        _showInputShiftDataDialog.value = true
    }

    fun hideInputShiftDataDialog() {
        _showInputShiftDataDialog.value = false
    }

    /**
     * Диалог ввода строки
     */
    interface InputStringDialogHandlers {
        fun onOk(value: String)
        fun onCancel()
    }

    private val _showInputStringDialog = MutableLiveData(false)
    val showInputStringDialog: LiveData<Boolean> = _showInputStringDialog

    var inputStringDialogTitle: String = ""
    var inputStringDialogValue: String = ""
    /**
     * The no-op default lets the UI call the handler safely even if no dialog was opened with real
     * handlers.
     */
    var inputStringDialogHandlers: InputStringDialogHandlers = object : InputStringDialogHandlers {
        override fun onOk(value: String) {
        }

        override fun onCancel() {
        }
    }

    /**
     * All fields are set synchronously before the flag is posted, so they are ready when the
     * dialog appears.
     */
    fun showInputStringDialog(title: String, value: String, handlers: InputStringDialogHandlers) {
        inputStringDialogTitle = title
        inputStringDialogValue = value
        inputStringDialogHandlers = handlers
        _showInputStringDialog.postValue(true)
    }

    fun hideInputStringDialog() {
        _showInputStringDialog.postValue( false)
    }

    /**
     * Диалог ввода числа
     */
    interface InputDigitDialogHandlers {
        fun onOk(value: BigDecimal)
        fun onCancel()
    }

    private val _showInputDigitDialog = MutableLiveData(false)
    val showInputDigitDialog: LiveData<Boolean> = _showInputDigitDialog


    private val _iddTitle = MutableLiveData("")
    private val _iddValueStr = MutableLiveData("")

    val iddTitle: LiveData<String> = _iddTitle
    val iddValueStr: LiveData<String> = _iddValueStr

    /**
     * When false, iddOnOk leaves the dialog open after calling the handler, leaving it to the
     * caller to close.
     */
    var autoCloseIddDialog: Boolean = true
    /**
     * Number of digits allowed after the separator: 3 for quantities, 2 for money, 0 for whole
     * numbers, where the extra key becomes "00".
     */
    private var iddPrecision: Int = 2
    /**
     * Set on every show, so the first key pressed replaces the preset value instead of appending
     * to it.
     */
    private var iddClearValue: Boolean = false
    /**
     * Null means no upper bound. Otherwise it is scaled to the dialog precision.
     */
    private var iddMaxValue: BigDecimal? = null

    /**
     * Serves both as the extra key's label and as the separator string matched inside the value.
     */
    private val _extButtonTitle: MutableLiveData<String> = MutableLiveData("")
    val extButtonTitle: LiveData<String> = _extButtonTitle

    var iddHandlers: InputDigitDialogHandlers = object: InputDigitDialogHandlers{
        override fun onOk(value: BigDecimal) {}
        override fun onCancel() {}
    }

    fun showInputQuantityDialog(title: String, handlers: InputDigitDialogHandlers, autoClose: Boolean = true) {
        // BigDecimal(0.0) is formatted as zero with three decimals, for example "0,000" or "0.000"
        // depending on locale.
        showInputQuantityDialog(title, BigDecimal(0.0), handlers, autoClose)
    }

    fun showInputQuantityDialog(title: String, value: BigDecimal, handlers: InputDigitDialogHandlers, autoClose: Boolean = true  ) {
        showInputDigitDialog( title, 3, value, handlers, autoClose)
    }

    fun showInputMoneyDialog(title: String, handlers: InputDigitDialogHandlers, autoClose: Boolean = true, maxValue: BigDecimal? = null) {
        showInputMoneyDialog(title, BigDecimal(0.00), handlers, autoClose, maxValue)
    }

    fun showInputMoneyDialog(title: String, value:BigDecimal, handlers: InputDigitDialogHandlers, autoClose: Boolean = true, maxValue: BigDecimal? = null) {
        showInputDigitDialog(title, 2, value, handlers, autoClose, maxValue)
    }

    /**
     * String.format uses the default locale, so the separator in the preset text is "." or "," and
     * the extra key copies whichever appears. Example: value 12.5, precision 2, comma locale gives
     * "12,50" and key ",". A maxValue of 10.005 is stored as 10.01 (HALF_UP). Uses setValue, so
     * this must be called on the main thread.
     */
    fun showInputDigitDialog(title: String, precision: Int, value:BigDecimal, handlers: InputDigitDialogHandlers, autoClose: Boolean = true, maxValue: BigDecimal? = null) {
        iddMaxValue = maxValue?.setScale(precision, RoundingMode.HALF_UP)
        autoCloseIddDialog = autoClose
        iddHandlers = handlers
        _iddTitle.value = title
        iddPrecision = precision
        val v = String.format("%.${iddPrecision}f", value)
        _iddValueStr.value = v
        iddClearValue = true
        _showInputDigitDialog.value = true

        _extButtonTitle.value = if(precision == 0) "00" else if(v.contains(".")) "." else ","
    }

    fun hideInputDigitDialog() {
        _showInputDigitDialog.value = false
    }

    /**
     * Trace at precision 2: the preset "5,00" is discarded, and "7" then onPressDot gives "7,".
     * Then "3" gives "7,3" because the split part after "," is empty, and "5" gives "7,35". A
     * further digit is dropped because two decimals are already present.
     */
    fun iddAddDigit(digit: String) {
       var newValue = if(iddClearValue) "" else _iddValueStr.value!!
        // With precision 0 the extra key is "00", not a separator.
        if (iddPrecision == 0 || !newValue.contains(_extButtonTitle.value!!)) newValue += digit
        else {
            val items = newValue.split(_extButtonTitle.value!!)
            if (items.size == 2 && items[1].length < iddPrecision) newValue += digit
        }
        // Keeps the string from starting or ending with the separator, so it always parses as a
        // number.
        if (iddPrecision > 0 && newValue.startsWith(_extButtonTitle.value!!)) newValue = "0$newValue"
        if (iddPrecision > 0 && newValue.endsWith(_extButtonTitle.value!!)) newValue += "0"

        // The candidate is parsed with "," turned into "." and compared at dialog precision. If it
        // is over the limit, the method returns before saving, so the key is ignored. Example:
        // with a maximum of 100, "100" followed by "1" would be 1001 and is rejected.
        if (iddMaxValue != null) {
            val v = BigDecimal(newValue.replace(",", ".")).setScale(iddPrecision, RoundingMode.HALF_UP)
            if (v > iddMaxValue!!) return
        }

        // Cleared only after a key is accepted, so a rejected first key still leaves the preset
        // ready to be replaced.
        if (iddClearValue) iddClearValue = false
        _iddValueStr.value =newValue

    }

    /**
     * The first press after opening discards the preset. Pressing on an empty value gives "0," (or
     * "0."), and a second separator is ignored. No maximum check happens here.
     */
    fun onPressDot() {
        if (iddClearValue) {
            _iddValueStr.value = ""
            iddClearValue = false
        }

        if (_iddValueStr.value!!.contains(_extButtonTitle.value!!)) return

        if (_iddValueStr.value!!.isEmpty()) _iddValueStr.value = "0${_extButtonTitle.value!!}"
        else _iddValueStr.value = _iddValueStr.value + _extButtonTitle.value
    }

    /**
     * Clears the whole value rather than one character. Resetting iddClearValue makes the next key
     * append to the empty string.
     */
    fun iddRemoveDigit() {
        iddClearValue = false
        _iddValueStr.value = ""
    }

    /**
     * An empty value returns without calling the handler and leaves the dialog open. A trailing
     * separator is padded, so "7," becomes "7,0" and is delivered as 7.00 at precision 2.
     */
    fun iddOnOk() {
        var str = _iddValueStr.value!!

        if (str.isEmpty()) return
        if (iddPrecision > 0 && str.endsWith(_extButtonTitle.value!!)) str += "0"

        iddHandlers.onOk(BigDecimal(str.replace(",", ".")
        ).setScale(iddPrecision, RoundingMode.HALF_UP))

        // This runs after the handler. With autoClose set, a dialog reopened from inside onOk
        // would be hidden again, so such callers pass autoClose = false.
        if(autoCloseIddDialog){ hideInputDigitDialog() }
    }

    fun iddOnCancel() {
        // The handler is notified first. Cancel always closes, whatever autoCloseIddDialog says.
        iddHandlers.onCancel()
        hideInputDigitDialog()
    }

    /**
     * Окно отчетов
     */
    private val _showReportDialog = MutableLiveData(false)
    val showReportDialog: LiveData<Boolean> = _showReportDialog

    private val _rdTitle = MutableLiveData("")
    val rdTitle: LiveData<String> = _rdTitle

    /**
     * Content rendered inside the report dialog. Hiding resets it to an empty lambda, so it no
     * longer keeps the caller's captured state.
     */
    var rdContent: (@Composable ColumnScope.() -> Unit) = {}

    fun showReportDialog(title: String, content: @Composable (ColumnScope.() -> Unit)) {
        _rdTitle.value = title
        _showReportDialog.value = true
        rdContent = content
    }

    fun hideReportDialog() {
        _showReportDialog.value = false
        rdContent = {}
    }

    /**
     * Окно справки
     */
    private val _showHelpDialog = MutableLiveData(false)
    val showHelpDialog: LiveData<Boolean> = _showHelpDialog
    /**
     * Same pattern as the report dialog: content is stored while shown and reset on hide.
     */
    var hdContent: (@Composable ColumnScope.() -> Unit) = {}

    fun showHelpDialog(content: @Composable (ColumnScope.() -> Unit)) {
        _showHelpDialog.value = true
        hdContent = content
    }

    fun hideHelpDialog() {
        _showHelpDialog.value = false
        hdContent = {}
    }

    /*
    **  Сканирование с камеры
     */

    interface CameraScannerDialogHandler {
        /**
         * Return true to close the scanner after this result, or false to keep decoding further
         * codes.
         */
        fun onScanData(result: BarcodeResult): Boolean
    }

    private val _showCameraScannerDialog: MutableLiveData<Boolean> = MutableLiveData(false)
    val showCameraScannerDialog: LiveData<Boolean> = _showCameraScannerDialog
    var cameraDialogTitle: String = ""
    var cameraScannerDialogHandler: CameraScannerDialogHandler = object: CameraScannerDialogHandler {
        override fun onScanData(result: BarcodeResult): Boolean {
            return true
        }
    }

    /**
     * Inflated on the first open only and then kept, so later opens reuse the same camera view.
     * barcodeView is looked up inside it by id.
     */
    var rootCameraView: DecoratedBarcodeView? = null
    var barcodeView: DecoratedBarcodeView? = null
    /**
     * Created lazily on the first scan and released in onCleared.
     */
    private var scanToneGenerator: ToneGenerator? = null

    fun showCameraScannerDialog(handler: CameraScannerDialogHandler, title: String) {
        cameraDialogTitle = title
        // Without camera permission the method asks with request code 1 and returns. When
        // permission is granted it calls itself again with the same arguments; when refused it
        // shows a message instead.
        if (ActivityCompat.checkSelfPermission(TitanApplication.getInstance().applicationContext, Manifest.permission.CAMERA)  != PackageManager.PERMISSION_GRANTED ) {
            TitanApplication.getInstance().requestPermissions(1, arrayOf<String>(Manifest.permission.CAMERA), object : TitanApplication.RequestPermissionsResultCallback {
                override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
                    if ((requestCode == 1) && (grantResults.isNotEmpty() && (grantResults[0] == PackageManager.PERMISSION_GRANTED))) {
                        showCameraScannerDialog(handler, title)
                        return
                    } else {
                        TitanApplication.getInstance().applicationModel.showMessageDialog("Нет разрешения на использование камеры")
                    }
                } })
           return
        }

        // The handler is stored only after permission is confirmed. The decode callback reads this
        // field on every scan, so a later open with a new handler takes effect without registering
        // again.
        cameraScannerDialogHandler = handler

        // One-time setup: decoding is limited to the listed formats, the status text is hidden,
        // focus is made automatic and continuous, and continuous decoding is started.
        if (rootCameraView == null) {
            rootCameraView = TitanApplication.getInstance().mainActivity.layoutInflater.inflate(R.layout.layout, null) as DecoratedBarcodeView
            barcodeView = rootCameraView!!.findViewById<DecoratedBarcodeView>(R.id.barcode_scanner)

            val formats = listOf(BarcodeFormat.QR_CODE, BarcodeFormat.EAN_8, BarcodeFormat.EAN_13, BarcodeFormat.DATA_MATRIX, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.UPC_EAN_EXTENSION, BarcodeFormat.CODE_128)
            barcodeView!!.decoderFactory = DefaultDecoderFactory(formats)
            barcodeView!!.statusView.visibility = View.GONE
            barcodeView!!.cameraSettings.setAutoFocusEnabled(true)
            barcodeView!!.cameraSettings.setContinuousFocusEnabled(true)
            barcodeView!!.decodeContinuous { result ->
                try {
                    // Failures to create or play the beep are only printed, so the scan result is
                    // still passed to the handler.
                    if (scanToneGenerator == null) scanToneGenerator = ToneGenerator(AudioManager.STREAM_NOTIFICATION, 100)
                    scanToneGenerator?.startTone(ToneGenerator.TONE_PROP_BEEP, 200)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (cameraScannerDialogHandler.onScanData(result!!)) {
                    hideCameraScannerDialog()
                }
            }
        }

        // The torch and camera start on every open and are stopped again in
        // hideCameraScannerDialog.
        barcodeView!!.setTorchOn()
        rootCameraView!!.resume()
        _showCameraScannerDialog.postValue( true)
    }

    /**
     * Assumes a successful show has already built the views; calling this first fails on the !!
     * operators.
     */
    fun hideCameraScannerDialog() {
        barcodeView!!.setTorchOff()
        rootCameraView!!.pause()
        _showCameraScannerDialog.postValue( false)
    }

    lateinit var goodsEntity: GoodsEntity

    interface GoodsSearchDialogHandler {
        fun handle(value: GoodsEntity)
    }

    var goodsSearchDialogHandler: GoodsSearchDialogHandler = object : GoodsSearchDialogHandler {
        override fun handle(value: GoodsEntity) {
        }
    }

    /**
     * Marks that the package scan has run, so it is not repeated even when no service was found
     * and the field stays null.
     */
    var cardPaymentServiceDefined: Boolean = false
    var cardPaymentService: PaymentService? = null
       get() {
            // Scans installed packages by name prefix. Exactly one match creates the matching
            // service and starts it. No match leaves null. Several matches log an error, show a
            // message and also leave null. Two installed packages sharing one prefix each add the
            // same name, so the list size is 2 and they count as a conflict.
            if((field == null) && (!cardPaymentServiceDefined)) {
            cardPaymentServiceDefined = true
            val pkgs = ArrayList<String>()
            val pm = TitanApplication.getInstance().packageManager
            val packs = pm?.getInstalledPackages(0)
            for (p in packs!!) {
                val pkgName = p.packageName.lowercase(Locale.ROOT)
                if (pkgName.startsWith("by.a3c.gtpos")) pkgs.add("by.a3c.gtpos")
                else if (pkgName.startsWith("ru.valvaza.caps")) pkgs.add("ru.valvaza.caps")
                else if (pkgName.startsWith("com.veldenia.zpos.card")) pkgs.add("com.veldenia.zpos.card")
                else if (pkgName.startsWith("org.lanter.hits")) pkgs.add("org.lanter.hits")
            }

            if (pkgs.size == 1) {
                when (pkgs[0]) {
                    "by.a3c.gtpos" ->       field = GTPOS()
                    "ru.valvaza.caps" ->   field = Caps()
                    "com.veldenia.zpos.card" -> field = ZPOS()
                    "org.lanter.hits" -> field = Lan4Tap()
                    else -> {}
                }
            }else if (pkgs.size > 1){
                Log.e(TAG, "More than one card payment service found")
                TitanApplication.getInstance().applicationModel.showMessageDialog("Установлено более одной программы для оплаты картой!")
            }

                Log.d(TAG, "Card payment service found: ${field?.id() ?: "none"}")
            field?.start()
        }
        return field
    }

    /**
     * Reading cardPaymentService here triggers the one-time detection on first call. The
     * terminalTurnedOff setting can still disable a found service.
     */
    fun cardPaymentServiceEnabled(): Boolean{
        return (cardPaymentService != null)
                && (!TitanApplication.getInstance().applicationSettings.terminalTurnedOff)
    }

    lateinit var checkItemEntity: CheckItemEntity
    /**
     * Lazy, so the setting is read the first time the flow is used rather than when the model is
     * built.
     */
    val isDarkThemeEnabled: MutableStateFlow<Boolean> by lazy { MutableStateFlow(TitanApplication.getInstance().applicationSettings.isDarkThemeEnabled) }

    /**
     * Flips the persisted setting, then mirrors it into the flow so observers switch theme.
     */
    fun changeAppTheme() {
        TitanApplication.getInstance().applicationSettings.isDarkThemeEnabled = !TitanApplication.getInstance().applicationSettings.isDarkThemeEnabled
        isDarkThemeEnabled.value = TitanApplication.getInstance().applicationSettings.isDarkThemeEnabled
    }

    /**
     * Frees the native tone resources held since the first scan.
     */
    override fun onCleared() {
        scanToneGenerator?.release()
        scanToneGenerator = null
        super.onCleared()
    }

    companion object {
        private const val TAG = "ApplicationModel"
    }
}
