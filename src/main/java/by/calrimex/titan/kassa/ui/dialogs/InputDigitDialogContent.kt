/*
 * Renders a numeric entry dialog whose state lives entirely in the application model. It reads the
 * title, the current value string and the extra-key title from that model as Compose state, so the
 * dialog redraws whenever they change. The keypad cells come from InputDigitDialogPins, which maps
 * each cell string to a click action and a label. The Cancel and OK buttons forward to the model's
 * iddOnCancel and iddOnOk, and the composable keeps no input state of its own.
 */
package by.calrimex.titan.kassa.ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.ui.components.ClickyButton

/**
 * Lays out from top to bottom: title, value, divider, keypad grid, then a two-button row.
 */
@Composable
fun InputDigitDialogContent() {

    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.onTertiary)
                .align(Alignment.TopCenter)
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // observeAsState yields null until the LiveData first emits, so the elvis keeps Text
            // from receiving null and leaves the title blank meanwhile.
            val iddTitle = TitanApplication.instance.applicationModel.iddTitle.observeAsState().value ?: ""

            Text(
                text = iddTitle,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.tertiary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
            )

            Spacer(modifier = Modifier.size(6.dp))

            // The value string is shown exactly as the model supplies it, so any formatting must
            // already be applied there.
            val iddValueStr = TitanApplication.instance.applicationModel.iddValueStr.observeAsState().value ?: ""

            Text(
                text = iddValueStr,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.tertiary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.displayLarge,
            )

            Spacer(modifier = Modifier.size(6.dp))

            // A 1dp-high full-width Box serves as the divider line between the value display and
            // the keypad.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(MaterialTheme.colorScheme.surfaceContainerLow)
            )

            Spacer(modifier = Modifier.size(24.dp))

            Box(
                modifier = Modifier.fillMaxWidth().padding(8.dp),
                contentAlignment = Alignment.TopStart,
            ) {

                // This single observed value fills the tenth keypad cell and is also passed to
                // InputDigitDialogPins, where it decides which action that cell gets.
                val extButtonTitle = TitanApplication.instance.applicationModel.extButtonTitle.observeAsState().value ?: ""
                // Keypad cells; the bottom-left cell carries the extra button title
                val pins = listOf(
                    "1","2","3","4","5","6","7","8","9",
                    extButtonTitle,
                    "0",
                    "x",
                )

                // Three fixed columns over the twelve pins give four rows: 1-2-3, 4-5-6, 7-8-9,
                // then the extra key, 0 and x.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    content = InputDigitDialogPins(pins, extButtonTitle),
                )
            }

            Spacer(modifier = Modifier.size(24.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Both buttons use weight(1f), so they split the row width equally, minus the 4dp
                // spacing between them.
                ClickyButton(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    onClick = { TitanApplication.instance.applicationModel.iddOnCancel() },
                    content = InputDigitCancelLabel,
                )

                ClickyButton(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    onClick = { TitanApplication.instance.applicationModel.iddOnOk() },
                    content = InputDigitOkLabel,
                )

            }

        }
    }
}

/**
 * The keypad cells: digits add themselves, the extra key enters "00" or the separator, and "x"
 * clears the value.
 */
fun InputDigitDialogPins(pins: List<String>, extButtonTitle: String): LazyGridScope.() -> Unit = {
    items(pins.size, contentType = ContentTypedItems(NullContentType, pins)) { index ->
        val pin = pins[index]
        // Branch order matters because pins are compared by text. A cell "x" always becomes the
        // backspace key, even if extButtonTitle is "x". When extButtonTitle is "00", the tenth
        // cell matches the second branch before the general extra-key branch. Any digit cell whose
        // text equals extButtonTitle, for example "5", also takes the extra-key branch instead of
        // the digit branch.
        when {
            pin == "x" -> ClickyButton(Modifier.padding(4.dp), onClick = RemoveDigitAction, content = InputDigitBackspaceIcon)
            pin == extButtonTitle && pin == "00" -> ClickyButton(Modifier.padding(4.dp), onClick = DoubleZeroAction, content = DoubleZeroKeyLabel(pin))
            pin == extButtonTitle -> ClickyButton(Modifier.padding(4.dp), onClick = DotAction, content = SeparatorKeyLabel(pin))
            else -> ClickyButton(Modifier.padding(4.dp), onClick = DigitAddAction(pin), content = DigitKeyLabel(pin))
        }
    }
}
