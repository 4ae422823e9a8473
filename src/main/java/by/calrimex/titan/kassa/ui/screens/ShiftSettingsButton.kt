package by.calrimex.titan.kassa.ui.screens

import androidx.compose.runtime.Composable

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.ui.components.SquareClickyButton

/**
 * Square button opening the settings screen; same clear, push, set order as ShiftOperationsButton,
 * only the target differs.
 */
internal val ShiftSettingsButton: @Composable() (() -> Unit) = {
    SquareClickyButton(
        onClick = {
          // Rebuild the stack so the shift screen lies below the opened one
          TitanApplication.instance.clearScreensStack()
          TitanApplication.instance.pushScreen(Screens.SHIFT_SCREEN)
          TitanApplication.instance.setNewScreen(Screens.SETTINGS_SCREEN)
        },
        content = 
            ShiftSettingsIcon,
     )
}
