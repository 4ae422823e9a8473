/*
 * Renders a settings page with a back-title bar and a single row that switches between the light
 * and dark theme. The theme flag is read from the shared application model as Compose state, so
 * the switch redraws whenever the model's flag changes. The screen never sets the flag itself; it
 * only asks the model to flip the theme, and it also goes back through the application singleton.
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
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import by.calrimex.titan.kassa.R
import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.ui.components.BodyText
import by.calrimex.titan.kassa.ui.components.PageTitle

@Composable
fun AdditionalSettingsScreen() {
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The back action sits in the title bar and returns to whichever screen the application
        // tracked before this one.
        PageTitle(onClickBack = { TitanApplication.getInstance().backToPreviousScreen() })

        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            // The switch callback ignores the new checked value and only asks the model to toggle,
            // so what the switch shows depends entirely on the model updating its flag.
            val model = TitanApplication.getInstance().applicationModel
            // collectAsState keeps a subscription while this row is composed, so a theme change
            // made anywhere recomposes the switch here.
            val checkedState = model.isDarkThemeEnabled.collectAsState()
            // weight(1f) gives the label all width left over after the spacer and switch, pushing
            // the switch to the right edge.
            BodyText(text = stringResource(R.string.light_theme), modifier = Modifier.weight(1f))
            Spacer(modifier = Modifier.size(dimensionResource(R.dimen.dp16)))
            // The switch is on while the light theme is active
            Switch(
                checked = !checkedState.value,
                onCheckedChange = { model.changeAppTheme() },
                colors = SwitchDefaults.colors(
                    uncheckedTrackColor = MaterialTheme.colorScheme.inverseSurface,
                    uncheckedBorderColor = MaterialTheme.colorScheme.surfaceContainerLowest,
                    uncheckedThumbColor = MaterialTheme.colorScheme.inverseOnSurface,
                    checkedTrackColor = MaterialTheme.colorScheme.surfaceVariant,
                    checkedBorderColor = MaterialTheme.colorScheme.surfaceContainerLowest,
                    checkedThumbColor = MaterialTheme.colorScheme.onSurfaceVariant,
                ))
        }
    }
}
