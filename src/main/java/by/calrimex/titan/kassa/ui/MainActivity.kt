/*
 * Hosts the Compose UI and passes Android callbacks on to TitanApplication. onCreate shows the
 * splash screen, sets the Compose content, hides the status bar, registers a receiver for fiscal
 * service broadcasts and hands itself to TitanApplication. On the two device models in the check,
 * it also launches a companion package and treats its return like a ready notification. Broadcast
 * ids update the application or screen model, while permission and activity results are forwarded
 * unchanged. The receiver registered in onCreate is unregistered in onDestroy.
 */
package by.calrimex.titan.kassa.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager

import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.models.AuthScreenModel
import by.calrimex.titan.kassa.ui.screens.Screens
import by.calrimex.titan.kassa.ui.theme.KassaTheme

import org.json.JSONObject

class MainActivity : AppCompatActivity() {
    /**
     * Set in onCreate through ViewModelProvider, so it is scoped to this activity and keeps its
     * state across configuration changes.
     */
    lateinit var authScreenModel: AuthScreenModel
    private val fiscalServiceNotificationsReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "by.calrimex.titan.FiscalService.notification") {
                // Locks on the receiver object itself, so the handling of two broadcasts never
                // overlaps.
                synchronized(this) {
                    // Intents without an "id" extra are ignored, and unknown ids match no branch.
                    intent.getStringExtra("id")?.let {
                        when (it) {
                            "shift_info" -> {
                                // A missing "message" extra makes !! throw a NullPointerException,
                                // which is not caught here.
                                TitanApplication.instance.applicationModel.updateShiftInfo(intent.getStringExtra("message")!!)
                            }
                            "ready" -> {
                                TitanApplication.instance.screenModel.onReceivedReadyNotification()
                            }
                            "SenderService" -> {
                                try {
                                    // For example, {"quantity":3} sets waitingForSend to 3, and a
                                    // missing "quantity" sets it to 0. Invalid JSON or a missing
                                    // message is caught, and the previous value is kept.
                                    val jsonObject = JSONObject(intent.getStringExtra("message")!!)
                                    val waitingForSend = jsonObject.optInt("quantity", 0)
                                    TitanApplication.instance.applicationModel.waitingForSend = waitingForSend
                                }
                                catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Registered as a property initializer, during construction, because launchers must be
     * registered before the activity reaches STARTED.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ){
        TitanApplication.instance.onActivityReturnedResult(it)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        Log.d("MainActivity", "onRequestPermissionsResult")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        TitanApplication.instance.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Инициализация ViewModel
        authScreenModel = ViewModelProvider(this)[AuthScreenModel::class.java]

        // Set before setContent, so the first composition shows the splash screen.
        TitanApplication.instance.setNewScreen(Screens.SPLASH_SCREEN)

        enableEdgeToEdge()
        setContent {
            KassaTheme {
                MainScreen()
            }
        }

        hideSystemUI()

        // The three-argument overload exists from API 26. RECEIVER_EXPORTED lets broadcasts from
        // other apps reach the receiver. Older versions register it without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(fiscalServiceNotificationsReceiver, IntentFilter("by.calrimex.titan.FiscalService.notification"), Context.RECEIVER_EXPORTED)
        }
        else {
            registerReceiver(fiscalServiceNotificationsReceiver, IntentFilter("by.calrimex.titan.FiscalService.notification"))
        }

        TitanApplication.instance.onActivityCreated(this)

        // Because this callback is enabled, the dispatcher consumes the back press instead of
        // finishing the activity. The callback plays a key click and moves TitanApplication to the
        // previous screen.
        onBackPressedDispatcher.addCallback(this) {
            val audioManager: AudioManager = applicationContext.getSystemService(AUDIO_SERVICE) as AudioManager
            audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK)
            TitanApplication.instance.backToPreviousScreen()
        }

        // Substring match on "MANUFACTURER MODEL", so any model name containing either string
        // qualifies.
        if ("${Build.MANUFACTURER} ${Build.MODEL}".contains("FEITIAN F100") || "${Build.MANUFACTURER} ${Build.MODEL}".contains("QUALCOMM F20")) {
            val f100launcher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { _ ->
                TitanApplication.instance.screenModel.onReceivedReadyNotification()
            }
            try {
                val intent = Intent()
                    .setClassName(
                        "by.calrimex.titanf100",
                        TitanApplication.instance.packageManager.getLaunchIntentForPackage("by.calrimex.titanf100")!!.component!!.className
                    )
                    .putExtra("LAUNCHER", "TitanPosMobile")
                f100launcher.launch(intent)
            } catch (e: Exception) {
                TitanApplication.instance.applicationModel.showMessageDialog("Titan F100 tools не установлен!")
            }
        }
    }

    override fun onBackPressed() {
        // Asked before going back, which makes the previous screen current.
        if (TitanApplication.instance.currentScreen.value == Screens.CHANGE_PIN_SCREEN) {
            // Resets the PIN entry so that going back lands on the auth step with a cleared PIN.
            authScreenModel.clearPin()
            authScreenModel.changeStep(AuthScreenModel.Step.AUTH)
            authScreenModel.setFlag(true)
        }

        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        this.unregisterReceiver(fiscalServiceNotificationsReceiver)
    }

    private fun hideSystemUI() {
        actionBar?.hide()
        // Called after enableEdgeToEdge, this makes the decor fit system windows again, so content
        // stays inside the system bar insets.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        // Below API 30 the deprecated fullscreen flag is used. From API 30 only the status bar is
        // hidden, and a swipe shows it briefly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            @Suppress("DEPRECATION")
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            val controller = window.insetsController
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars())
                controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
    }
}
