/*
 * Renders a Material 3 button with 4 dp rounded corners, tertiary theme colors and no content
 * padding. It sizes the button in dp from plain integer width and height, and passes the click
 * handler through the withSound extension together with the current Android context.
 */
package by.calrimex.titan.kassa.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import by.calrimex.titan.kassa.extensions.withSound

@Composable
fun ClickyButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
    height: Int = 43,
    width: Int = 0,
    content: @Composable RowScope.() -> Unit,
) {
    var chargedModifier = modifier
    // Width defaults to 0, and any value of zero or less adds no width, so the caller's modifier
    // or the content decides it.
    if (width > 0) {
        chargedModifier = chargedModifier.width(width.dp)
    }
    // Height defaults to 43 dp; passing 0 or less skips it, so height = 0 lets the button take its
    // height from its content.
    if (height > 0) {
        chargedModifier = chargedModifier.height(height.dp)
    }

    val context = LocalContext.current

    Button(
        modifier = chargedModifier,
        onClick = onClick.withSound(context),
        enabled = enabled,
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.tertiary,
            contentColor = MaterialTheme.colorScheme.onTertiary
        ),
        content = content,
        contentPadding = PaddingValues(0.dp)
    )
}
