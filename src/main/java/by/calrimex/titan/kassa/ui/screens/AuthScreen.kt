/*
 * Draws the PIN entry screen for the AuthScreenModel held by MainActivity, which owns all state
 * while this composable only shows it and forwards key presses. It observes the model's pin,
 * hidden flag and step LiveData and renders a logo, a prompt chosen by step, the typed PIN (plain
 * or as stars), a show/hide toggle, a twelve-cell keypad and, on the AUTH step, a button that
 * starts a PIN change. Digit keys call addSymbol and the backspace key calls removeSymbol.
 * Arriving with the app's current screen set to CHANGE_PIN_SCREEN moves the model from AUTH to
 * PUK. CustomBackground draws each keypad cell.
 */
package by.calrimex.titan.kassa.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import by.calrimex.titan.kassa.R
import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.extensions.getActivity
import by.calrimex.titan.kassa.extensions.withSound
import by.calrimex.titan.kassa.models.AuthScreenModel
import by.calrimex.titan.kassa.ui.MainActivity
import by.calrimex.titan.kassa.ui.components.ClickyBox
import by.calrimex.titan.kassa.ui.components.ClickyButton
import by.calrimex.titan.kassa.ui.theme.TitanIconPack
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Closeeye
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Backspace
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Openeye

@Composable
fun AuthScreen() {

    val context = LocalContext.current
    val activity = context.getActivity()
    // The unchecked cast requires the hosting activity to be MainActivity, because the model is
    // read from that activity.
    val mainActivity = activity as MainActivity
    val authScreenModel = mainActivity.authScreenModel

    // The initial value "" keeps pin non-null before the LiveData first emits, so length and
    // display work on the first frame.
    val pinState = authScreenModel.pin.observeAsState("")
    val pin = pinState.value

    val isHiddenState = authScreenModel.hidden.observeAsState()
    // Until hidden emits, null counts as false, so the PIN is shown in clear text.
    val isHidden = isHiddenState.value ?: false

    val screenState = TitanApplication.instance.currentScreen.value
    // All three checks must pass. Comparing isDismissingOkDialog to false rather than negating it
    // means a null value does not trigger the switch.
    if (screenState == Screens.CHANGE_PIN_SCREEN &&
        authScreenModel.step.observeAsState().value == AuthScreenModel.Step.AUTH &&
        authScreenModel.isDismissingOkDialog.observeAsState().value == false
    ) {
        // This runs during composition. Once the step becomes PUK, the condition fails on the next
        // pass, so the switch happens once per arrival.
        authScreenModel.changeStep(AuthScreenModel.Step.PUK)
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.logo),
            contentDescription = null,
            modifier = Modifier
                .size(68.dp, 80.dp)
                .align(Alignment.CenterHorizontally),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.outline)
        )
        Spacer(modifier = Modifier.size(39.dp))
        val currentStep = authScreenModel.step.observeAsState()
        val authAction =
            when (currentStep.value) {
                AuthScreenModel.Step.AUTH -> "Введите PIN"
                AuthScreenModel.Step.PUK -> "Введите PUK"
                AuthScreenModel.Step.PIN1 -> "Введите новый PIN"
                AuthScreenModel.Step.PIN2 -> "Повторите новый PIN"
                else -> "Введите PIN"
            }
        Text(
            text = authAction,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.outline,
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.size(6.dp))
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            val pinStars = "*"
            // Masking keeps the length and hides the digits: pin "1234" with isHidden true is
            // shown as "****".
            val pinViewed = if (!isHidden) pin else pinStars.repeat(pin.length)
            // Weight 1f lets the text take all free width, which pushes the eye toggle to the
            // row's right end.
            Text(
                text = pinViewed,
                modifier = Modifier
                    .weight(1f),
                color = MaterialTheme.colorScheme.outline,
                fontSize = 8.sp,
                style = MaterialTheme.typography.bodyLarge,
                textAlign = TextAlign.Left
            )
            ClickyBox(
                color = MaterialTheme.colorScheme.onSecondary,
                onClick = { authScreenModel.reversePinView() },
                modifier = Modifier.size(22.dp, 15.dp),
                content = {
                    Image(
                        if (isHidden) TitanIconPack.Closeeye else TitanIconPack.Openeye,
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.outline)
                    )
                }
            )
        }
        Spacer(modifier = Modifier.size(6.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(MaterialTheme.colorScheme.outline)
        )
        // Keyboard
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .weight(1f)) {
            // Twelve labels fill four rows with Fixed(3). The blank cell at the bottom left keeps
            // "0" centred under "8", and "x" sits bottom right.
            val buttons = listOf(
                "1", "2", "3",
                "4", "5", "6",
                "7", "8", "9",
                "", "0", "x"
            )
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
            ) {
                items(buttons) { button ->
                    val value = if (button != "x") {
                        button
                    } else {
                        ""
                    }
                    // Only non-empty values get the selected digit background. "x" deletes a digit
                    // and the blank cell does nothing.
                    CustomBackground(
                        label = value,
                        selected = value != "",
                        selectedImage = R.drawable.selected_digit_background,
                        notSelectedImage = R.drawable.digit_background,
                        modifier = Modifier,
                        onClick = {
                            if (button == "x") {
                                // A blank cell has value "" and is not "x", so neither branch runs
                                // and its click does nothing.
                                authScreenModel.removeSymbol()
                            } else if (value != "") {
                                authScreenModel.addSymbol(value)
                            }
                        },
                        customLabel = if (button == "x") {
                            {
                                Image(
                                    imageVector = TitanIconPack.Backspace,
                                    contentDescription = null,
                                    Modifier
                                        .size(50.dp)
                                        .padding(top = 15.dp, bottom = 15.dp)
                                )
                            }
                        } else {
                            {
                                Text(
                                    value,
                                    modifier = Modifier.size(50.dp),
                                    style = MaterialTheme.typography.bodyMedium,
                                    fontSize = 18.sp,
                                    color = MaterialTheme.colorScheme.outline,
                                    textAlign = TextAlign.Center,
                                    fontWeight = FontWeight.SemiBold
                                )
                            }
                        }
                    )
                }
            }
        }
        val isAuth = authScreenModel.step.observeAsState()
        // A null step is treated as AUTH here, matching the default prompt, so the change button
        // shows before the model first emits.
        if ((isAuth.value ?: AuthScreenModel.Step.AUTH) == AuthScreenModel.Step.AUTH) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The weighted spacer and the weighted button split the row in half, which keeps
                // the button in the right half.
                Spacer(modifier = Modifier
                    .size(8.dp)
                    .weight(1f))
                ClickyButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    onClick = {
                        TitanApplication.instance.pushScreen(Screens.AUTH_SCREEN, authScreenModel)
                        authScreenModel.setFlag(false)
                        authScreenModel.changePin()
                    },
                    content = { Text(text = "Сменить", color = MaterialTheme.colorScheme.outline) }
                )
            }
        }
    }
}

/**
 * A key of the PIN pad: the selected or the plain key image, with its label drawn over it.
 */
@Composable
private fun CustomBackground(
    label: String,
    selected: Boolean,
    selectedImage: Int,
    notSelectedImage: Int,
    modifier: Modifier,
    onClick: () -> Unit,
    customLabel: @Composable () -> Unit,
) {
    // The context is needed only so withSound can wrap the click handler.
    val context = LocalContext.current
    Box(
        modifier = modifier
            .padding(4.dp)
            .clickable(onClickLabel = label, onClick = onClick.withSound(context)),
        contentAlignment = Alignment.Center
    ) {
        // matchParentSize sizes the image to the Box, whose size comes from customLabel. The
        // background image therefore never makes the key bigger.
        Image(
            painter = painterResource(if (selected) selectedImage else notSelectedImage),
            contentDescription = null,
            modifier = Modifier.matchParentSize()
        )
        // The label is drawn after the image, so it appears on top of the background.
        customLabel()
    }
}
