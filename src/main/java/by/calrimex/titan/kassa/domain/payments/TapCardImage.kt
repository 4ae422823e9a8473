/*
 * Supplies one shared composable that draws the tap-card drawable across the full width of the
 * column it is placed in.
 */
package by.calrimex.titan.kassa.domain.payments

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import by.calrimex.titan.kassa.R

/**
 * Full-width tap-card picture; its type matches the messageDialogIcon parameter of
 * onOperationNotification.
 */
val tapCardImage: @Composable ColumnScope.() -> Unit =
    @Composable {
        // With a null content description, accessibility services treat the picture as decorative.
        Image(
            painter = painterResource(R.drawable.tap_card),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth()
        )
    }
