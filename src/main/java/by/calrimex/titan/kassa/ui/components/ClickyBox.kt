/*
 * Gives screens a tappable row in which the caller's modifier comes first and the component's own
 * clip, background, click handling and padding follow in a fixed order.
 */
package by.calrimex.titan.kassa.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import by.calrimex.titan.kassa.extensions.withSound

/**
 * A clickable row on a rounded background; clicks play the key-click sound like ClickyButton. The
 * padding goes inside the background.
 */
@Composable
fun ClickyBox(
    color: Color = Color.Transparent,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    onLongClick: (() -> Unit)? = null,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // The context is read here because LocalContext is only available during composition, while
    // withSound needs it for clicks that fire later.
    val context = LocalContext.current
    // Clip comes before background so the fill stays inside the 4 dp rounded corners, and padding
    // comes last so the whole background stays clickable; a null onLongClick stays null, so no
    // long-press action is set.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(color)
            .combinedClickable(onClick = onClick.withSound(context), onLongClick = onLongClick?.withSound(context))
            .padding(contentPadding),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}
