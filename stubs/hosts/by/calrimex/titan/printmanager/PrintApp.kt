// Stand-in for the print app (package by.calrimex.titan.PrintManager): its launcher activity takes the
// `document` lines that the titanpos library renders, prints them to stdout and to target/printed.txt,
// keeps them in `documents` (the print_on_screen flag in `onScreen`), and answers with the broadcast
// by.calrimex.titan.PrintManager.PRINTED (printed=true). Used by the start runner and the tests, never
// by the app's own code.
package by.calrimex.titan.printmanager

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class PrintApp : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val document = intent.getStringArrayListExtra("document") ?: arrayListOf()
        documents.add(document)
        onScreen.add(intent.getBooleanExtra("print_on_screen", false))
        val text = "---- printed${if (onScreen.last()) " on screen" else ""} ----\n" +
            document.joinToString("\n") + "\n"
        print(text)
        File("target").mkdirs()
        File("target/printed.txt").appendText(text)
        sendBroadcast(Intent("by.calrimex.titan.PrintManager.PRINTED").putExtra("printed", true))
        finish()
    }

    companion object {
        const val PACKAGE = "by.calrimex.titan.PrintManager"
        val documents = ArrayList<List<String>>()
        /** For each of [documents]: whether the app asked to show it on screen (print_on_screen). */
        val onScreen = ArrayList<Boolean>()

        /** Installs the print app's package with this launcher activity in the running Robolectric app. */
        fun install(context: Context = RuntimeEnvironment.getApplication()) {
            documents.clear()
            onScreen.clear()
            val component = ComponentName(PACKAGE, PrintApp::class.java.name)
            val pm = shadowOf(context.packageManager)
            pm.installPackage(PackageInfo().apply {
                packageName = PACKAGE
                applicationInfo = ApplicationInfo().apply { packageName = PACKAGE; processName = PACKAGE }
            })
            pm.addActivityIfNotPresent(component)
            pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }

        /** Runs the print app for each print intent the app has started; true if any. */
        fun printStarted(context: Context = RuntimeEnvironment.getApplication()): Boolean {
            val app = shadowOf(context as Application)
            var printed = false
            while (app.peekNextStartedActivity()?.component?.packageName == PACKAGE) {
                Robolectric.buildActivity(PrintApp::class.java, app.nextStartedActivity).create()
                printed = true
            }
            return printed
        }
    }
}
