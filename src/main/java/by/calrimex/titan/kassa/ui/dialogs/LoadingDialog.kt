/*
 * Shows a blocking modal dialog with an endlessly looping Lottie animation. Back press and outside
 * taps are disabled, and the dismiss callback is empty, so the user cannot close it. It stays on
 * screen until the caller removes it from composition.
 */
package by.calrimex.titan.kassa.ui.dialogs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import by.calrimex.titan.kassa.R
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun LoadingDialog() {
    Dialog(
        onDismissRequest = {  },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
        content = {
            Surface(
                Modifier
                    .size(250.dp),
                color = MaterialTheme.colorScheme.outlineVariant,
                shape = RoundedCornerShape(16.dp)
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    // The composition loads asynchronously and is null until ready, so the
                    // animation draws nothing at first. Using remember keeps the loaded result
                    // across recompositions.
                    val objectSpec by rememberLottieComposition(
                        spec = LottieCompositionSpec.RawRes(R.raw.bars)
                    )
                    // IterateForever loops until the dialog leaves composition. fillMaxSize(0.9f)
                    // uses 225dp of the 250dp box, leaving a margin inside the rounded corners.
                    LottieAnimation(
                        composition = objectSpec,
                        iterations = LottieConstants.IterateForever,
                        modifier = Modifier.fillMaxSize(0.9f)
                    )
                }
            }
        },
    )
}
