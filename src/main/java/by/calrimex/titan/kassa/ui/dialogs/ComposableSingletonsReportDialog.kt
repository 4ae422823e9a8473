package by.calrimex.titan.kassa.ui.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Refers to the same lambda as reportDialogLambda1; no new instance is built.
 */
internal val reportLambda1: @Composable() (RowScope.() -> Unit) = reportDialogLambda1

internal val reportLambda2: @Composable() (() -> Unit) = reportDialogLambda2
