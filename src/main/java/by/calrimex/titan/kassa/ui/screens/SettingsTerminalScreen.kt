/*
 * Renders a settings page with a title that navigates back and two rows, each pairing a label with
 * a switch bound to a field of the application's settings object. Each switch seeds a remembered
 * local state from that field once, then on every toggle writes the new value to both the local
 * state and the settings field. The two rows share one layout and one set of switch colors, and
 * differ only in the field they edit.
 */
package by.calrimex.titan.kassa.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.ui.components.BodyText
import by.calrimex.titan.kassa.ui.components.PageTitle

/**
 * Takes no parameters; every dependency comes from the application object returned by getInstance.
 */
@Composable
fun SettingsTerminalScreen() {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Back navigation is handed to the application object instead of a navigation controller
        // passed in.
        PageTitle(
            onClickBack = {
                TitanApplication.getInstance().backToPreviousScreen()
            }
        )
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the label all the width left after the spacer and switch, so long
            // text wraps instead of pushing the switch off screen.
            BodyText(
                text = "Выводить полный отчет при закрытии дня",
                modifier = Modifier.weight(1f)
            )
            Spacer(modifier = Modifier.size(16.dp))
            // The settings value is read only when this state is first remembered, so a change
            // made elsewhere shows on the switch only after the screen leaves and re-enters
            // composition.
            var fullReportClose by remember { mutableStateOf(TitanApplication.getInstance().applicationSettings.fullReportCloseDay) }
            // checked is driven by the local state, so the callback updates that state as well as
            // the persisted settings field.
            Switch(
                checked = fullReportClose,
                onCheckedChange = {
                    fullReportClose = it
                    TitanApplication.getInstance().applicationSettings.fullReportCloseDay = it
                },
                colors = SwitchDefaults.colors(
                    uncheckedTrackColor = MaterialTheme.colorScheme.inverseSurface,
                    uncheckedBorderColor = MaterialTheme.colorScheme.surfaceContainerLowest,
                    uncheckedThumbColor = MaterialTheme.colorScheme.inverseOnSurface,
                    checkedTrackColor = MaterialTheme.colorScheme.surfaceVariant,
                    checkedBorderColor = MaterialTheme.colorScheme.surfaceContainerLowest,
                    checkedThumbColor = MaterialTheme.colorScheme.onSurfaceVariant,
                ),
            )
        }
        // Vertical gap between the two setting rows.
        Spacer(modifier = Modifier.size(16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BodyText(
                text = "Отключить терминал",
                modifier = Modifier.weight(1f)
            )
            Spacer(modifier = Modifier.size(16.dp))
            // Same seeding pattern as the first row, here for terminalTurnedOff.
            var terminalTurnedOff by remember { mutableStateOf(TitanApplication.getInstance().applicationSettings.terminalTurnedOff) }
            // Unchecked parts use inverse surface colors and checked parts use surface-variant
            // colors, the same as the first switch.
            Switch(
                checked = terminalTurnedOff,
                onCheckedChange = {
                    terminalTurnedOff = it
                    TitanApplication.getInstance().applicationSettings.terminalTurnedOff = it
                },
                colors = SwitchDefaults.colors(
                    uncheckedTrackColor = MaterialTheme.colorScheme.inverseSurface,
                    uncheckedBorderColor = MaterialTheme.colorScheme.surfaceContainerLowest,
                    uncheckedThumbColor = MaterialTheme.colorScheme.inverseOnSurface,
                    checkedTrackColor = MaterialTheme.colorScheme.surfaceVariant,
                    checkedBorderColor = MaterialTheme.colorScheme.surfaceContainerLowest,
                    checkedThumbColor = MaterialTheme.colorScheme.onSurfaceVariant,
                ),
            )
        }
    }
}
