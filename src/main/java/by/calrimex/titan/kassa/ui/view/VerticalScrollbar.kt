/*
 * Draws a vertical scrollbar after the element's own content, following a ScrollState and fading
 * in while a scroll runs and out once it stops. composed gives each use its own alpha animation,
 * and the draw block reads the scroll value on every frame to place a full-height track and a
 * slider just past the right edge.
 */
package by.calrimex.titan.kassa.ui.view

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.max

fun Modifier.verticalScrollbar(
    scrollState: ScrollState,
    scrollBarWidth: Dp = 4.dp,
    minScrollBarHeight: Dp = 5.dp,
    sliderColor: Color,
    scrollBarColor: Color,
    cornerRadius: Dp = 2.dp
): Modifier = composed {
    // Fades in fast (150 ms) when a scroll starts and out slowly (500 ms) after it ends.
    val targetAlpha =
        if (scrollState.isScrollInProgress) 1f else 0f
    val duration = if (scrollState.isScrollInProgress) 150 else 500

    val alpha by animateFloatAsState(
        targetValue = targetAlpha,
        animationSpec = tween(durationMillis = duration),
        label = ""
    )

    drawWithContent {
        drawContent()

        // Example: height 1000 and maxValue 600 give visibleHeight 400 and a slider of 160; at
        // value 300 the percent is 0.5, so the offset is 300+240*0.5=420.
        val visibleHeight = size.height - scrollState.maxValue
        val scrollBarHeight =
            max(visibleHeight / size.height * visibleHeight, minScrollBarHeight.toPx())

        val scrollPercent = scrollState.value.toFloat() / scrollState.maxValue

        val scrollBarOffsetY =
            (scrollState.value + (visibleHeight - scrollBarHeight) * scrollPercent).toFloat()


        drawRoundRect(
            color = scrollBarColor,
            topLeft = Offset(size.width, 0f),
            size = Size(scrollBarWidth.toPx(), size.height),
            cornerRadius = CornerRadius(cornerRadius.toPx()),
            alpha = alpha
        )

        drawRoundRect(
            color = sliderColor,
            topLeft = Offset(size.width, scrollBarOffsetY),
            size = Size(scrollBarWidth.toPx(), scrollBarHeight),
            cornerRadius = CornerRadius(cornerRadius.toPx()),
            alpha = alpha
        )
    }
}
