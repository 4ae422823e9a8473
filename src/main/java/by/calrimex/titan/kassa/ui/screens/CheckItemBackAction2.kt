package by.calrimex.titan.kassa.ui.screens

import by.calrimex.titan.kassa.TitanApplication

/**
 * Returns to the previous screen through the application-wide instance.
 */
internal val CheckItemBackAction2 = { TitanApplication.getInstance().backToPreviousScreen() }
