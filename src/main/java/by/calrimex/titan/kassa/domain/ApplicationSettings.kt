/*
 * Persists cash-register settings as typed properties backed by the private SharedPreferences file
 * settings_pref, which is fetched from the application instance when the object is created. Each
 * getter reads the store on every access and each setter writes through with apply(), so there is
 * no in-memory copy and separate instances see the same values. String settings fall back to an
 * empty string. Enum-valued settings are stored by ordinal and mapped back with a range check, so
 * reordering ApplicationMode or GoodsType changes what already stored numbers mean.
 */
package by.calrimex.titan.kassa.domain

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.retail.GoodsType
import by.calrimex.titan.kassa.extensions.roundMoney
import java.math.BigDecimal

class ApplicationSettings {

    private val sharedPreferences: SharedPreferences =
        TitanApplication.instance.getSharedPreferences("settings_pref", MODE_PRIVATE)

    /**
     * Stored as a whole number of hundredths under max_price; an absent key reads back as 0.
     */
    var maxPrice: BigDecimal
        get() {
            return BigDecimal(sharedPreferences.getLong("max_price", 0))
                .divide(BigDecimal(100))
                .roundMoney()
        }
        set(value) {
            // multiply followed by toLong drops any digits past the second decimal place instead
            // of rounding: 12.345 becomes 1234.5, is stored as 1234, and the getter divides that
            // back to 12.34 before roundMoney.
            sharedPreferences
                .edit()
                .putLong("max_price", value.multiply(BigDecimal(100)).toLong())
                .apply()
        }

    var goodsRegex: String
        get() = sharedPreferences.getString("goods_regex", "") ?: ""
        set(value) = sharedPreferences.edit().putString("goods_regex", value).apply()

    var retailServerUrl: String
        get() = sharedPreferences.getString("retail_server_url", "") ?: ""
        set(value) = sharedPreferences.edit().putString("retail_server_url", value).apply()

    var retailServerMode: Int
        get() = sharedPreferences.getInt("retail_server_mode", 0)
        set(value) = sharedPreferences.edit().putInt("retail_server_mode", value).apply()


    var requestSection: Boolean
        get() = sharedPreferences.getBoolean("request_section", false)
        set(value) = sharedPreferences.edit().putBoolean("request_section", value).apply()

    var requestQuantity: Boolean
        get() = sharedPreferences.getBoolean("request_quantity", false)
        set(value) = sharedPreferences.edit().putBoolean("request_quantity", value).apply()

    /**
     * Unlike most flags here, this one, autoCloseCheck and fullReportCloseDay read as true when
     * they were never saved.
     */
    var isDarkThemeEnabled: Boolean
        get() = sharedPreferences.getBoolean("is_dark_theme_enabled", true)
        set(value) = sharedPreferences.edit().putBoolean("is_dark_theme_enabled", value).apply()

    var autoCloseCheck: Boolean
        get() = sharedPreferences.getBoolean("auto_close_check", true)
        set(value) = sharedPreferences.edit().putBoolean("auto_close_check", value).apply()


    var printAdditionalReport: Boolean
        get() = sharedPreferences.getBoolean("print_additional_report", false)
        set(value) = sharedPreferences.edit().putBoolean("print_additional_report", value).apply()

    var terminalTurnedOff: Boolean
        get() = sharedPreferences.getBoolean("terminal_turned_off", false)
        set(value) = sharedPreferences.edit().putBoolean("terminal_turned_off", value).apply()

    var fullReportCloseDay: Boolean
        get() = sharedPreferences.getBoolean("full_report_close_day", true)
        set(value) = sharedPreferences.edit().putBoolean("full_report_close_day", value).apply()

    var storageId: String
        get() = sharedPreferences.getString("storage_id", "") ?: ""
        set(value) = sharedPreferences.edit().putString("storage_id", value).apply()

    var btScannerMac: String
        get() = sharedPreferences.getString("bt_scanner_mac", "") ?: ""
        set(value) = sharedPreferences.edit().putString("bt_scanner_mac", value).apply()

    var btScannerName: String
        get() = sharedPreferences.getString("bt_scanner_name", "") ?: ""
        set(value) = sharedPreferences.edit().putString("bt_scanner_name", value).apply()

    var useBtScanner: Boolean
        get() = sharedPreferences.getBoolean("use_bt_scanner", false)
        set(value) = sharedPreferences.edit().putBoolean("use_bt_scanner", value).apply()

    var printEChecksOnScreen: Boolean
        get() = sharedPreferences.getBoolean("print_echeck_on_screen", false)
        set(value) = sharedPreferences.edit().putBoolean("print_echeck_on_screen", value).apply()

    var applicationMode: ApplicationMode
        get() {
            // When nothing has been saved yet, the stored value defaults to UNDEFINED's ordinal.
            val mode = sharedPreferences.getInt("application_mode", ApplicationMode.UNDEFINED.ordinal)
            // Only ordinals from 1 to size - 1 are accepted. A stored 0 or any out-of-range number
            // (for example 5 with three constants) falls back to UNDEFINED, so saving UNDEFINED
            // and reading it back still agree.
            return if (mode in (ApplicationMode.UNDEFINED.ordinal + 1) until ApplicationMode.values().size) {
                ApplicationMode.values()[mode]
            } else {
                ApplicationMode.UNDEFINED
            }
        }
        set(value) = sharedPreferences.edit().putInt("application_mode", value.ordinal).apply()

    var address: String
        get() = sharedPreferences.getString("address", "") ?: ""
        set(value) = sharedPreferences.edit().putString("address", value).apply()

    var cashier: String
        get() = sharedPreferences.getString("cashier", "") ?: ""
        set(value) = sharedPreferences.edit().putString("cashier", value).apply()

    var cashierId: String
        get() = sharedPreferences.getString("cashier_id", "") ?: ""
        set(value) = sharedPreferences.edit().putString("cashier_id", value).apply()

    var cashServerId: String
        get() = sharedPreferences.getString("cash_server_id", "") ?: ""
        set(value) = sharedPreferences.edit().putString("cash_server_id", value).apply()

    var cashServerPassword: String
        get() = sharedPreferences.getString("cash_server_password", "") ?: ""
        set(value) = sharedPreferences.edit().putString(
            "cash_server_password", value
        ).apply()

    /**
     * Reads as 600 when it was never saved.
     */
    var cashServerPeriod: Int
        get() = sharedPreferences.getInt("cash_server_period", 600)
        set(value) = sharedPreferences.edit().putInt("cash_server_period", value).apply()

    var retailServerId: String
        get() = sharedPreferences.getString("retail_server_id", "") ?: ""
        set(value) = sharedPreferences.edit()
            .putString("retail_server_id", value).apply()

    var serial: String
        get() = sharedPreferences.getString("serial", "") ?: ""
        set(value) = sharedPreferences.edit().putString("serial", value).apply()

    var defaultGoodsType: GoodsType
        get() {
            val type = sharedPreferences.getInt(
                "default_goods_type",
                GoodsType.GOODS.ordinal
            )

            // Unlike applicationMode, ordinal 0 is a valid stored value here; only numbers outside
            // the enum's range fall back to GOODS.
            return if (type in 0 until GoodsType.values().size) {
                GoodsType.values()[type]
            } else GoodsType.GOODS
        }
        set(value) = sharedPreferences.edit().putInt(
            "default_goods_type",
            value.ordinal
        ).apply()

}
