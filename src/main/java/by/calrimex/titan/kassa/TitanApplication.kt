package by.calrimex.titan.kassa

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import by.calrimex.titan.kassa.db.AppDatabase
import by.calrimex.titan.kassa.db.kassa.JournalItem
import by.calrimex.titan.kassa.db.retail.CashDocumetEntity
import by.calrimex.titan.kassa.domain.ApplicationMode
import by.calrimex.titan.kassa.domain.ApplicationSettings
import by.calrimex.titan.kassa.domain.BtScanner
import by.calrimex.titan.kassa.extensions.getParams
import by.calrimex.titan.kassa.models.AbstractModel
import by.calrimex.titan.kassa.models.AbstractModelWithScanner
import by.calrimex.titan.kassa.models.ApplicationModel
import by.calrimex.titan.kassa.models.ButtonsDialogModel
import by.calrimex.titan.kassa.models.EmptyScreenModel
import by.calrimex.titan.kassa.services.RetailService
import by.calrimex.titan.kassa.ui.MainActivity
import by.calrimex.titan.kassa.ui.screens.Screens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

/**
 * The application: app-wide state (model, settings, database), the screen stack, and the bridge
 * to MainActivity for permissions and activity results. As a CoroutineScope it runs on the main
 * thread; callers switch to IO themselves.
 */
class TitanApplication : Application(), CoroutineScope {

    override val coroutineContext = SupervisorJob() + Dispatchers.Main

    lateinit var applicationModel: ApplicationModel
        private set

    val applicationSettings: ApplicationSettings by lazy { ApplicationSettings() }

    val db: AppDatabase by lazy {
        Room.databaseBuilder(this, AppDatabase::class.java, "kassa.db")
            .fallbackToDestructiveMigration(true)
            .build()
    }

    lateinit var mainActivity: MainActivity
        private set

    /** Screens to go back to, the newest last; a null model is built anew on return. */
    private val screensStack = ArrayList<Pair<Screens, AbstractModel?>>()

    private val _currentScreen = MutableLiveData<Screens>()
    val currentScreen: LiveData<Screens> = _currentScreen

    var screenModel: AbstractModel = EmptyScreenModel()
        private set

    private val _contentState: MutableState<@Composable () -> Unit> = mutableStateOf({})
    /** The current screen's content, replaced by setNewScreen. */
    val contentState: State<@Composable () -> Unit> = _contentState

    /** No screen has a bottom bar. */
    val bottomBarState: State<@Composable () -> Unit> = mutableStateOf({})

    private var permissionsCallback: RequestPermissionsResultCallback? = null
    private var activityResultCallback: ((ActivityResult) -> Unit)? = null
    private var btScanner: BtScanner? = null
    private val journalMutex = Mutex()

    override fun onCreate() {
        super.onCreate()
        instance = this
        applicationModel = ApplicationModel()
        if (applicationSettings.applicationMode == ApplicationMode.RETAIL_SERVER_POS) startRetailService()
    }

    fun onActivityCreated(activity: MainActivity) {
        mainActivity = activity
        if (applicationSettings.useBtScanner) connectScanner()
    }

    /** LiveData may only be set on the main thread; elsewhere the value is posted. */
    private fun <T> MutableLiveData<T>.set(value: T) =
        if (Looper.myLooper() == Looper.getMainLooper()) this.value = value else postValue(value)

    /**
     * Makes [screen] current with [model] (a new one from the screen when null). The auth screens
     * share the activity's AuthScreenModel, which AuthScreen draws. The stack is not touched.
     */
    fun setNewScreen(screen: Screens, model: AbstractModel? = null) {
        screenModel = model
            ?: if (screen == Screens.AUTH_SCREEN || screen == Screens.CHANGE_PIN_SCREEN) mainActivity.authScreenModel
            else screen.model()
        _contentState.value = screen.getContent()
        _currentScreen.set(screen)
    }

    /** Puts [screen] on the stack to return to, with [model] or, without one, a new model built on return. */
    fun pushScreen(screen: Screens, model: AbstractModel? = null) {
        screensStack.add(screen to model)
    }

    /** Returns to the last pushed screen; with an empty stack nothing happens. */
    fun backToPreviousScreen() {
        val (screen, model) = screensStack.removeLastOrNull() ?: return
        setNewScreen(screen, model)
    }

    fun popScreen() = backToPreviousScreen()

    fun clearScreensStack() = screensStack.clear()

    fun showButtonsDialog(title: String, buttons: List<Pair<String, () -> Unit>>) =
        setNewScreen(Screens.BUTTONS_DIALOG, ButtonsDialogModel(title, buttons))

    fun defaultPageTitle(): String = currentScreen.value?.getTitle() ?: ""

    /**
     * Journals a fiscal request with the response data added to its params (the fiscal document
     * number among them). Entries are numbered in order, so the last one read is the newest.
     */
    fun saveToJournal(request: JSONObject, response: JSONObject) {
        val data = JSONObject(request.toString())
        val params = data.getParams()
        for (key in response.keys()) if (!params.has(key)) params.put(key, response.get(key))
        data.put("params", params)
        launch(Dispatchers.IO) {
            journalMutex.withLock {
                val number = (db.journalDao().getAll().lastOrNull()?.number ?: 0) + 1
                db.journalDao().insert(JournalItem(number, data.toString()))
            }
        }
    }

    /** Keeps a document for the retail server; CashServer uploads and then deletes it. */
    fun saveCashDocument(document: CashDocumetEntity) {
        launch(Dispatchers.IO) { db.cashDocumentDao().save(document) }
    }

    interface RequestPermissionsResultCallback {
        fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
    }

    /** Asks through MainActivity (from any thread); the result goes to [callback]. */
    fun requestPermissions(requestCode: Int, permissions: Array<String>, callback: RequestPermissionsResultCallback) {
        permissionsCallback = callback
        mainActivity.runOnUiThread { ActivityCompat.requestPermissions(mainActivity, permissions, requestCode) }
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        permissionsCallback?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /** Starts [intent] through MainActivity (from any thread); its result goes to [onResult]. */
    fun startActivityForResult(intent: Intent, onResult: ((ActivityResult) -> Unit)? = null) {
        activityResultCallback = onResult
        mainActivity.runOnUiThread { mainActivity.activityResultLauncher.launch(intent) }
    }

    fun onActivityReturnedResult(result: ActivityResult) {
        activityResultCallback?.invoke(result)
    }

    fun startRetailService() = RetailService.start()

    fun stopRetailService() = RetailService.stop()

    fun restartRetailService(withClearData: Boolean = false) = RetailService.restart(withClearData)

    /** Connects the scanner chosen in the settings; its scans go to the current screen's model. */
    fun connectScanner() {
        disconnectScanner()
        try {
            btScanner = BtScanner(object : BtScanner.Handler {
                override fun onScannedData(data: String) {
                    launch { (screenModel as? AbstractModelWithScanner)?.onScanData(data) }
                }
            }).apply { connect(applicationSettings.btScannerMac) }
        } catch (e: Exception) {
            btScanner = null
            applicationModel.showMessageDialog(e.message ?: "")
        }
    }

    fun disconnectScanner() {
        btScanner?.disconnect()
        btScanner = null
    }

    companion object {
        /** Set first thing in onCreate. Read as `instance` or `getInstance()`. */
        @get:JvmName("instance")
        lateinit var instance: TitanApplication
            private set

        fun getInstance(): TitanApplication = instance
    }
}
