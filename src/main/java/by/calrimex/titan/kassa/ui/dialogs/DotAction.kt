/*
 * Key handler that tells the application model the dot was pressed.
 */
package by.calrimex.titan.kassa.ui.dialogs

import by.calrimex.titan.kassa.TitanApplication

internal val DotAction: () -> Unit = {
    TitanApplication.instance.applicationModel.onPressDot()
}
