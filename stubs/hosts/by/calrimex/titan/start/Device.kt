// The device the app runs on, under Robolectric: it installs the stand-ins of the other apps, launches
// the app the way the launcher does (TitanApplication, then MainActivity) and plays taps-file lines on its
// screen, printing what the screen shows. Used by the start runner (Start) and by the tests; it adds
// nothing to the app.
package by.calrimex.titan.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import androidx.test.core.app.ActivityScenario
import by.calrimex.titan.fiscalservice.FiscalService
import by.calrimex.titan.kassa.ui.MainActivity
import by.calrimex.titan.printmanager.PrintApp
import java.io.File
import org.robolectric.Shadows.shadowOf

class Device(private val compose: ComposeTestRule) {

    lateinit var activity: MainActivity
        private set

    /** Installs the fiscal service and the print app, then starts the app and lets it settle. */
    fun start(): Device {
        FiscalService.install()
        PrintApp.install()
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        settle()
        return this
    }

    /** Plays one taps-file line: tap TEXT, hold TEXT, type TEXT, back, screen, shot FILE.png, wait MS. */
    fun play(line: String) {
        val command = line.substringBefore(' ').trim()
        val argument = line.substringAfter(' ', "").trim()
        when (command) {
            "tap" -> node(argument).performClick()
            "hold" -> node(argument).performTouchInput { longClick() }
            "type" -> {
                val field = compose.onAllNodes(isFocused() and hasSetTextAction(), useUnmergedTree = true)
                if (field.fetchSemanticsNodes().isNotEmpty()) field[0].performTextReplacement(argument)
                else argument.forEach { node(it.toString()).performClick(); settle() }
            }
            "back" -> activity.onBackPressedDispatcher.onBackPressed()
            "screen" -> println("[screen] " + texts().joinToString(" | "))
            "shot" -> shot(File(argument))
            "wait" -> Thread.sleep(argument.toLong())
            "", "#" -> {}
            else -> if (!command.startsWith("#")) throw IllegalArgumentException("Unknown taps line: $line")
        }
        settle()
    }

    /** The last node showing exactly [text] (a dialog's over the screen's). */
    private fun node(text: String) = compose.onAllNodes(hasText(text), useUnmergedTree = true).let { nodes ->
        val count = nodes.fetchSemanticsNodes().size
        if (count == 0) throw AssertionError("Nothing shows \"$text\"; the screen shows: ${texts()}")
        nodes[count - 1]
    }

    /** The texts the screen shows now, windows and dialogs included, in drawing order. */
    fun texts(): List<String> {
        val texts = ArrayList<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.text.isNotBlank()) texts.add(it.text) }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.text.isNotBlank()) texts.add(it.text) }
            node.children.forEach { walk(it) }
        }
        compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes(atLeastOneRootRequired = false).forEach { walk(it) }
        return texts
    }

    /**
     * Lets the app work until the screen stays the same: background requests, the main looper, the
     * print app for each print it is handed.
     */
    fun settle(timeoutMs: Long = 5000) {
        val deadline = System.currentTimeMillis() + timeoutMs
        var last: List<String>? = null
        var still = 0
        while (System.currentTimeMillis() < deadline) {
            PrintApp.printStarted()
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            val now = texts()
            still = if (now == last) still + 1 else 0
            if (still >= 3) return
            last = now
            Thread.sleep(30)
        }
    }

    private fun shot(file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[shot] ${file.path}")
    }
}
