/*
 * Menu stacks caller-supplied composable rows, each followed by a thin outline-coloured divider
 * and a gap. MenuItem builds one such row on ClickyBox: an optional framed icon, the title, and a
 * forward arrow tinted with the secondary colour. The two are meant to be combined by passing
 * MenuItem calls as the lambdas in Menu's list.
 */
package by.calrimex.titan.kassa.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import by.calrimex.titan.kassa.R
import by.calrimex.titan.kassa.ui.theme.TitanIconPack
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Forward

@Composable
fun Menu(items: List<@Composable () -> Unit>) {
    // Each item gets its own divider and spacer, including the last one, so the menu always ends
    // with a divider and an 8 dp gap; an empty list draws nothing.
    items.forEach {
        it()
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(MaterialTheme.colorScheme.outline)
        )
        Spacer(Modifier.size(8.dp))
    }
}

@Composable
fun MenuItem(icon: ImageVector? = null, title: String, onClick: () -> Unit, iconSize: Dp = dimensionResource(R.dimen.dp28)) {
    ClickyBox(
        color = MaterialTheme.colorScheme.primary,
        onClick = onClick,
        modifier = Modifier.fillMaxWidth()
    ) {
        // When icon is null, both the framed box and the spacer after it are skipped, so the title
        // starts at the row's leading edge.
        icon?.let {
            Box(
                contentAlignment = Alignment.Center, modifier = Modifier
                    .height(dimensionResource(R.dimen.dp36))
                    .width(dimensionResource(R.dimen.dp36))
                    .clip(
                        RoundedCornerShape(dimensionResource(R.dimen.dp4))
                    )
                    .background(MaterialTheme.colorScheme.surfaceContainerHigh)
            ) {
                // The icon is drawn at iconSize inside a fixed 36-unit rounded frame, so only the
                // image changes size when a caller passes a different iconSize.
                val size = iconSize
                Image(
                    it, null, modifier = Modifier
                        .height(size)
                        .width(size)
                )
            }
            Spacer(Modifier.size(8.dp))
        }
        // With weight(3f) as the only weighted child, the title takes all the space the fixed-size
        // images leave.
        Text(
            title,
            modifier = Modifier.weight(3f),
            color = MaterialTheme.colorScheme.onPrimary,
            textAlign = TextAlign.Left,
            style = MaterialTheme.typography.bodyLarge
        )

        // The forward arrow is drawn even when there is no leading icon.
        Image(
            imageVector = TitanIconPack.Forward,
            contentDescription = null,
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.secondary)
        )
    }
}
