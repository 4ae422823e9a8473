// The start runner: launches the app under Robolectric with the stand-ins installed and plays the taps
// file named by -Dtaps (one action a line, see Device.play), printing the screen after each line.
//   mvn -B -q test -Dtest=Start -Dtaps=taps.txt
package by.calrimex.titan.start

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Start {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val device = Device(compose).start()
        println("[screen] " + device.texts().joinToString(" | "))
        val taps = System.getProperty("taps")?.takeIf { it.isNotEmpty() } ?: return
        device.run(*File(taps).readLines().filter { it.isNotBlank() }.toTypedArray())
    }
}
