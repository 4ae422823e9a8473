package by.calrimex.titan.kassa.ui.dialogs

import by.calrimex.titan.kassa.TitanApplication

// Appends two zeros in one press.
internal val DoubleZeroAction: () -> Unit = {
    TitanApplication.instance.applicationModel.iddAddDigit("0")
    TitanApplication.instance.applicationModel.iddAddDigit("0")
}
