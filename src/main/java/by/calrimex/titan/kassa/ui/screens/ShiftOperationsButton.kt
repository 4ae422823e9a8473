package by.calrimex.titan.kassa.ui.screens

import androidx.compose.runtime.Composable

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.ui.components.SquareClickyButton

/**
 * Square button showing ShiftOperationsIcon; clearing first means no screen stacked before this
 * press survives the navigation.
 */
internal val ShiftOperationsButton: @Composable() (() -> Unit) = {
    SquareClickyButton(
        onClick = {
          // Rebuild the stack so the shift screen lies below the opened one
          TitanApplication.instance.clearScreensStack()
          TitanApplication.instance.pushScreen(Screens.SHIFT_SCREEN)
          TitanApplication.instance.setNewScreen(Screens.OPERATIONS_SCREEN)
        },
        content = 
            ShiftOperationsIcon,
     )
}
