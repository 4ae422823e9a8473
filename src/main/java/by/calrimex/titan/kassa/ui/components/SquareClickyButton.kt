/*
 * SquareClickyButton passes its arguments straight to ClickyButton by position, with equal default
 * height and width of 59, so their order must match ClickyButton's parameters.
 */
package by.calrimex.titan.kassa.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SquareClickyButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
    height: Int = 59,
    width: Int = 59,
    content: @Composable RowScope.() -> Unit,
) {
    ClickyButton(
        modifier, enabled, onClick, height, width, content
    )
}
