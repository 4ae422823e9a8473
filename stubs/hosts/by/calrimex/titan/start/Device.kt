// The device the app runs on, under Robolectric: it installs the stand-ins of the other apps, launches
// the app the way the launcher does (TitanApplication, then MainActivity) and plays taps-file lines on its
// screen, printing what the screen shows. Used by the start runner (Start) and by the tests; it adds
// nothing to the app.
package by.calrimex.titan.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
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
import by.calrimex.titan.cardapps.CardApps
import by.calrimex.titan.cardapps.Gtpos
import by.calrimex.titan.fiscalservice.FiscalService
import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.AppDatabase
import by.calrimex.titan.kassa.domain.ApplicationMode
import by.calrimex.titan.kassa.ui.MainActivity
import by.calrimex.titan.printmanager.PrintApp
import by.calrimex.titan.retailserver.RetailServer
import by.calrimex.titan.scanner.Scanner
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread
import kotlin.math.hypot
import org.robolectric.Shadows.shadowOf

class Device(private val compose: ComposeTestRule) {

    lateinit var activity: MainActivity
        private set

    /**
     * Installs the fiscal service and the print app, then starts the app and lets it settle. With
     * [retail] (-Dretail=true) it also starts the retail server stand-in and points the app at it; with
     * [card] (-Dcard=gtpos|caps|zpos|lan4tap) it installs that card payment app (CardApps).
     */
    fun start(retail: Boolean = System.getProperty("retail") == "true", card: String? = System.getProperty("card")?.ifEmpty { null }): Device {
        FiscalService.install()
        PrintApp.install()
        card?.let { CardApps.install(it) }
        if (System.getProperty("scanner") == "true") Scanner.install()
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        settle()
        if (retail) retail()
        return this
    }

    /**
     * Starts the retail server stand-in and sets the app's own settings to it (retail mode, proxy
     * mode, its URL, the cash server's serial and key), then starts the retail service as the app
     * does when it starts in retail mode.
     */
    fun retail(): Device {
        val server = RetailServer.start()
        TitanApplication.instance.applicationSettings.apply {
            applicationMode = ApplicationMode.RETAIL_SERVER_POS
            retailServerMode = 1
            retailServerUrl = server.url
            cashServerId = server.cashServer.first
            cashServerPassword = server.cashServer.second
        }
        TitanApplication.instance.startRetailService()
        return this
    }

    /** Plays [lines] one by one, printing each and what the screen shows after it. */
    fun run(vararg lines: String) = lines.forEach { println("> $it"); play(it); println("[screen] " + texts().joinToString(" | ")) }

    /** Lets background work finish until the screen shows every one of [texts]. */
    fun sees(vararg texts: String) {
        val deadline = System.currentTimeMillis() + 10000
        while (!texts().containsAll(texts.toList()) && System.currentTimeMillis() < deadline) settle()
        val shown = texts()
        if (!shown.containsAll(texts.toList())) throw AssertionError("Expected ${texts.toList()} on the screen: $shown")
    }

    /** Plays one taps-file line: tap TEXT, toggle TEXT, hold TEXT, icon N, type TEXT, scan TEXT, back, screen, shot FILE.png, wait MS. */
    fun play(line: String) {
        val command = line.substringBefore(' ').trim()
        val argument = line.substringAfter(' ', "").trim()
        when (command) {
            "tap" -> node(argument).performClick()
            "toggle" -> beside(argument).performClick()
            "hold" -> node(argument).performTouchInput { longClick() }
            "icon" -> icon(argument.toInt()).performClick()
            "scan" -> Scanner.scan(argument)
            "type" -> {
                val field = compose.onAllNodes(isFocused() and hasSetTextAction(), useUnmergedTree = true)
                if (field.fetchSemanticsNodes().isNotEmpty()) field[0].performTextReplacement(argument)
                else argument.forEach { node(it.toString()).performClick(); settle() }
            }
            // As the system Back key: the app doesn't opt in to OnBackInvokedCallback, so it reaches onBackPressed.
            "back" -> activity.onBackPressed()
            "screen" -> println("[screen] " + texts().joinToString(" | "))
            "shot" -> shot(File(argument))
            "wait" -> Thread.sleep(argument.toLong())
            "", "#" -> {}
            else -> if (!command.startsWith("#")) throw IllegalArgumentException("Unknown taps line: $line")
        }
        settle()
    }

    /**
     * The last node showing exactly [text] (a dialog's over the screen's); a label under a button
     * (as in a row of labelled buttons) stands for the button above it, as a person would tap it.
     */
    private fun node(text: String): SemanticsNodeInteraction {
        val nodes = compose.onAllNodes(shows(text), useUnmergedTree = true)
        val count = nodes.fetchSemanticsNodes().size
        if (count == 0) throw AssertionError("Nothing shows \"$text\"; the screen shows: ${texts()}")
        val label = nodes[count - 1].fetchSemanticsNode().boundsInWindow
        val clickables = compose.onAllNodes(hasClickAction(), useUnmergedTree = true)
        val bounds = clickables.fetchSemanticsNodes().map { it.boundsInWindow }
        if (bounds.any { it.contains(label.center) }) return nodes[count - 1]
        val above = bounds.indices.filter { bounds[it].left <= label.center.x && label.center.x <= bounds[it].right && bounds[it].bottom <= label.top + 1 }
            .maxByOrNull { bounds[it].bottom } ?: return nodes[count - 1]
        return clickables[above]
    }

    /**
     * A node showing [text], a label's line breaks read as spaces (taps-file lines have none); a
     * * matches any run of characters (a label with a date or a number that changes from run to run).
     */
    private fun shows(text: String) = SemanticsMatcher("shows \"$text\"") { node ->
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)).any {
            val shown = it.replace('\n', ' ')
            if ('*' in text) Regex(text.split('*').joinToString(".*") { Regex.escape(it) }).matches(shown) else shown == text
        }
    }

    /** The [n]th (from 1, in screen order) control that shows no text: an icon such as a title bar's search. */
    private fun icon(n: Int): SemanticsNodeInteraction {
        fun anyText(node: SemanticsNode): Boolean = node.config.getOrNull(SemanticsProperties.Text) != null || node.children.any { anyText(it) }
        val all = compose.onAllNodes(hasClickAction(), useUnmergedTree = true)
        val icons = all.fetchSemanticsNodes().withIndex().filter { !anyText(it.value) }
        if (icons.size < n) throw AssertionError("No icon $n; the screen shows: ${texts()}")
        return all[icons[n - 1].index]
    }

    /** The switch or radio button on the line of the label [text] (settings rows): the control nearest to it. */
    private fun beside(text: String): SemanticsNodeInteraction {
        val label = compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().lastOrNull()
            ?: throw AssertionError("Nothing shows \"$text\"; the screen shows: ${texts()}")
        val a = label.boundsInWindow
        val all = compose.onAllNodes(hasClickAction(), useUnmergedTree = true)
        fun gap(b: Rect) = hypot(maxOf(0f, b.left - a.right, a.left - b.right), maxOf(0f, b.top - a.bottom, a.top - b.bottom))
        // Only controls in the label's own window: a dialog's bounds don't compare with the screen's under it.
        fun SemanticsNode.window(): SemanticsNode = parent?.window() ?: this
        val nodes = all.fetchSemanticsNodes()
        val bounds = nodes.map { it.boundsInWindow }
        val near = bounds.indices.filter { nodes[it].window().id == label.window().id }
        // Controls level with the label first: a row above or below may lie nearer than the switch.
        val level = near.filter { bounds[it].top <= a.center.y && a.center.y <= bounds[it].bottom }
        return all[level.ifEmpty { near }.minBy { gap(bounds[it]) }]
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
     * Lets the app work until the screen stays the same and no loading dialog shows: background
     * requests, the main looper, the print app for each print it is handed.
     */
    fun settle(timeoutMs: Long = 5000) {
        val deadline = System.currentTimeMillis() + timeoutMs
        var last: List<String>? = null
        var still = 0
        var stillSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < deadline) {
            PrintApp.printStarted()
            Gtpos.answerStarted(activity)
            // The device's clock goes on: 400 ms a poll, so the app's periodic work runs too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
            compose.waitForIdle()
            val now = texts()
            if (now != last) stillSince = System.currentTimeMillis()
            still = if (now == last) still + 1 else 0
            // The app's loading dialog (an animation, no text) means it is still at work; work it
            // starts after hiding it (database writes, then the next screen) gets 300 ms.
            if (still >= 3 && System.currentTimeMillis() - stillSince >= 300 &&
                TitanApplication.instance.applicationModel.showLoadingDialog.value != true) return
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

/** Runs [query] on the app's database off the calling thread: Room refuses the main thread, the tests' own. */
fun <T> db(query: AppDatabase.() -> T): T {
    var result: Result<T>? = null
    thread { result = runCatching { TitanApplication.instance.db.query() } }.join()
    return result!!.getOrThrow()
}
