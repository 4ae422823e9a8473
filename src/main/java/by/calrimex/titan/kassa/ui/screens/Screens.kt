/*
 * Maps each navigation destination to a deferred Compose content lambda, a model factory, and an
 * optional title and title icon. Every constant must supply getContent. When not overridden,
 * model, getTitle and getTitleImage fall back to EmptyScreenModel, the empty string and null.
 * Every model() call builds a fresh instance, so state survives only while the caller keeps the
 * returned model. Some constants share a model type or an icon, and BUTTONS_DIALOG sits in the
 * same list as the screens.
 */
package by.calrimex.titan.kassa.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

import by.calrimex.titan.kassa.models.AbstractModel
import by.calrimex.titan.kassa.models.AuthScreenModel
import by.calrimex.titan.kassa.models.ButtonsDialogModel
import by.calrimex.titan.kassa.models.CheckCloseScreenModel
import by.calrimex.titan.kassa.models.CheckItemScreenModel
import by.calrimex.titan.kassa.models.CheckScreenModel
import by.calrimex.titan.kassa.models.EmptyScreenModel
import by.calrimex.titan.kassa.models.GoodsSearchScreenModel
import by.calrimex.titan.kassa.models.OperationsScreenModel
import by.calrimex.titan.kassa.models.SettingsKassaScreenModel
import by.calrimex.titan.kassa.models.ShiftOpenScreenModel
import by.calrimex.titan.kassa.models.ShiftScreenModel
import by.calrimex.titan.kassa.models.SplashScreenModel
import by.calrimex.titan.kassa.ui.dialogs.ButtonsDialog
import by.calrimex.titan.kassa.ui.theme.TitanIconPack
import by.calrimex.titan.kassa.ui.theme.titaniconpack.KassaInv
import by.calrimex.titan.kassa.ui.theme.titaniconpack.OperationsInv
import by.calrimex.titan.kassa.ui.theme.titaniconpack.ReportsInv
import by.calrimex.titan.kassa.ui.theme.titaniconpack.SaleInv
import by.calrimex.titan.kassa.ui.theme.titaniconpack.TerminalInv
import by.calrimex.titan.kassa.ui.theme.titaniconpack.UpgrInv

/**
 * Each constant has its own anonymous subclass body. Declaration order fixes ordinal() and the
 * order of values(), so inserting or moving a constant shifts both.
 */
enum class Screens {
    /**
     * Has no title or icon override, so getTitle() returns "" and getTitleImage() returns null.
     * AUTH_SCREEN, CHANGE_PIN_SCREEN, SHIFT_SCREEN and BUTTONS_DIALOG behave the same way.
     */
    SPLASH_SCREEN {
        override fun model(): AbstractModel {
            return SplashScreenModel()
        }

        // The lambda only defers the call. SplashScreen() runs when the caller invokes the lambda
        // inside a composition, not when getContent() returns.
        override fun getContent(): @Composable () -> Unit {
            return { SplashScreen() }
        }

    },
    AUTH_SCREEN {
        override fun model(): AbstractModel {
            return AuthScreenModel()
        }

        override fun getContent(): @Composable () -> Unit {
            return { AuthScreen() }
        }

    },
    /**
     * Uses the same model type as AUTH_SCREEN, but each call still returns its own separate
     * instance. AuthScreen draws it too and switches to the PUK step while this screen is current.
     */
    CHANGE_PIN_SCREEN {
        override fun model(): AbstractModel {
            return AuthScreenModel()
        }

        override fun getContent(): @Composable () -> Unit {
            return { AuthScreen() }
        }

    },
    SHIFT_SCREEN {
        override fun model(): AbstractModel {
            return ShiftScreenModel()
        }

        override fun getContent(): @Composable () -> Unit {
            return { ShiftScreen() }
        }

    },
    /**
     * Has a title but keeps the null icon. CHECK_ITEM_SCREEN, CHECK_CLOSE_SCREEN,
     * GOODS_SEARCH_SCREEN and GOODS_ITEM_SCREEN do the same.
     */
    SHIFT_OPEN_SCREEN {
        override fun getTitle(): String {
            return "Открытие смены"
        }

        override fun model(): AbstractModel {
            return ShiftOpenScreenModel()
        }

        override fun getContent(): @Composable () -> Unit {
            return { ShiftOpenScreen() }
        }

    },
    OPERATIONS_SCREEN {
        override fun getTitle(): String {
            return "Операции"
        }

        override fun getTitleImage(): ImageVector? {
            return TitanIconPack.OperationsInv
        }

        override fun model(): AbstractModel {
            return OperationsScreenModel()
        }

        override fun getContent(): @Composable () -> Unit {
            return { OperationsScreen() }
        }

    },
    /**
     * Has no model override, so model() yields an EmptyScreenModel. ADDITIONAL_SETTINGS,
     * SETTINGS_RETAIL_SCREEN, SETTINGS_TERMINAL_SCREEN, REPORTS_SCREEN and GOODS_ITEM_SCREEN do
     * the same.
     */
    SETTINGS_SCREEN {
        override fun getTitle(): String {
            return "Настройки"
        }

        // Returns the same ReportsInv vector as REPORTS_SCREEN.
        override fun getTitleImage(): ImageVector? {
            return TitanIconPack.ReportsInv
        }

        override fun getContent(): @Composable () -> Unit {
            return { SettingsScreen() }
        }

    },
    SETTINGS_KASSA_SCREEN {
        override fun model(): AbstractModel {
            return SettingsKassaScreenModel()
        }

        override fun getTitle(): String {
            return "Настройки кассы"
        }

        override fun getTitleImage(): ImageVector? {
            return TitanIconPack.KassaInv
        }

        override fun getContent(): @Composable () -> Unit {
            return { SettingsKassaScreen() }
        }

    },
    /**
     * Has no _SCREEN suffix in its name, unlike most constants, so any lookup by name must use it
     * exactly as written. It returns the same KassaInv vector as SETTINGS_KASSA_SCREEN.
     */
    ADDITIONAL_SETTINGS {
        override fun getTitle(): String {
            return "Дополнительно"
        }

        override fun getTitleImage(): ImageVector? {
            return TitanIconPack.KassaInv
        }

        override fun getContent(): @Composable () -> Unit {
            return { AdditionalSettingsScreen() }
        }

    },
    SETTINGS_RETAIL_SCREEN {
        override fun getTitle(): String {
            return "Подключение к Retail серверу"
        }

        override fun getTitleImage(): ImageVector? {
            return TitanIconPack.UpgrInv
        }

        override fun getContent(): @Composable () -> Unit {
            return { SettingsRetailScreen() }
        }

    },
    SETTINGS_TERMINAL_SCREEN {
        override fun getTitle(): String {
            return "Настройки терминала"
        }

        override fun getTitleImage(): ImageVector? {
            return TitanIconPack.TerminalInv
        }

        override fun getContent(): @Composable () -> Unit {
            return { SettingsTerminalScreen() }
        }

    },
    /**
     * Overrides getContent before model(). The order of members inside an entry body makes no
     * difference.
     */
    CHECK_SCREEN {
        override fun getTitle(): String {
            return "Продажа"
        }

        override fun getTitleImage(): ImageVector? {
            return TitanIconPack.SaleInv
        }

        override fun getContent(): @Composable () -> Unit {
            return { CheckScreen() }
        }

        override fun model(): AbstractModel {
            return CheckScreenModel()
        }
    },
    CHECK_ITEM_SCREEN {
        override fun getTitle(): String {
            return "Редактирование позиции"
        }

        override fun getContent(): @Composable () -> Unit {
            return { CheckItemScreen() }
        }

        override fun model(): AbstractModel {
            return CheckItemScreenModel()
        }

    },
    CHECK_CLOSE_SCREEN {
        override fun getTitle(): String {
            return "Оплата"
        }

        override fun getContent(): @Composable () -> Unit {
            return { CheckCloseScreen() }
        }

        override fun model(): AbstractModel {
            return CheckCloseScreenModel()
        }

    },
    REPORTS_SCREEN {
        override fun getTitle(): String {
            return "Отчеты"
        }

        override fun getTitleImage(): ImageVector? {
            return TitanIconPack.ReportsInv
        }

        override fun getContent(): @Composable () -> Unit {
            return { ReportsScreen() }
        }

    },
    /**
     * Draws ButtonsDialog rather than a full screen. It keeps the empty title and null icon but
     * supplies its own ButtonsDialogModel.
     */
    BUTTONS_DIALOG {
        override fun getContent(): @Composable () -> Unit {
            return { ButtonsDialog() }
        }

        override fun model(): AbstractModel {
            return ButtonsDialogModel()
        }

    },
    GOODS_SEARCH_SCREEN {
        override fun getTitle(): String {
            return "Поиск товара"
        }

        override fun getContent(): @Composable () -> Unit {
            return { GoodsSearchScreen() }
        }

        override fun model(): AbstractModel {
            return GoodsSearchScreenModel()
        }

    },
    /**
     * The semicolon after this body ends the constant list and is required before the shared
     * members that follow.
     */
    GOODS_ITEM_SCREEN {
        override fun getTitle(): String {
            return "Редактирование товара"
        }

        override fun getContent(): @Composable () -> Unit {
            return { GoodsItemScreen() }
        }

    };

    /**
     * Default for the six constants without their own model. It returns a new EmptyScreenModel per
     * call, so callers always get a non-null AbstractModel.
     */
    open fun model(): AbstractModel {
        return EmptyScreenModel()
    }

    /**
     * Declared abstract, so any constant added without this override fails to compile.
     */
    abstract fun getContent(): @Composable () -> Unit
    /**
     * The empty string, not null, marks an untitled entry. SPLASH_SCREEN, for example, returns "".
     */
    open fun getTitle(): String {
        return ""
    }

    /**
     * Null means no title icon. Every untitled entry keeps this default, as do the five titled
     * entries that lack an icon override.
     */
    open fun getTitleImage(): ImageVector? {
        return null
    }
}
