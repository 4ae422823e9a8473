/*
 * Row content for the confirm button: the text OK, centred, in body style.
 */
package by.calrimex.titan.kassa.ui.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

/**
 * No colour is given, unlike the digit labels, so the text takes the surrounding content colour.
 */
internal val InputDigitOkLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "OK",
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge
    )
}
