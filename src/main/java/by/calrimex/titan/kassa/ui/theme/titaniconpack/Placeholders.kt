/*
 * Supplies twelve TitanIconPack icons as flat filled squares, one per extension property. Each
 * public property reads a private value delegated to a Lazy from placeholder, so its ImageVector
 * is built on the first read and the same instance is returned on every later read. An icon that
 * is never read is never built.
 */
package by.calrimex.titan.kassa.ui.theme.titaniconpack

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import by.calrimex.titan.kassa.ui.theme.TitanIconPack

/**
 * Placeholders for the pack icons whose art is missing: one solid 26dp square each, in a colour of
 * its own. Each is built once and cached, like the other icons.
 */
private fun placeholder(name: String, color: Long) = lazy {
    // The viewport equals the default size, so one path unit is one dp at default size. The square
    // runs from 3 to 23, a 20-unit fill with a 3-unit empty margin on each side.
    Builder(name = name, defaultWidth = 26.0.dp, defaultHeight = 26.0.dp, viewportWidth = 26.0f, viewportHeight = 26.0f)
        .apply { path(fill = SolidColor(Color(color))) { moveTo(3.0f, 3.0f); lineTo(23.0f, 3.0f); lineTo(23.0f, 23.0f); lineTo(3.0f, 23.0f); close() } }
        .build()
}

/**
 * With "by", every read goes through the Lazy's value. Kotlin's default lazy is synchronized, so
 * concurrent first reads still build only one vector.
 */
private val _addPos by placeholder("AddPos", 0xFF43A047)
private val _carry by placeholder("Carry", 0xFF8D6E63)
private val _kassaInv by placeholder("KassaInv", 0xFF1E88E5)
private val _off by placeholder("Off", 0xFF757575)
private val _okButton by placeholder("OkButton", 0xFF00ACC1)
private val _on by placeholder("On", 0xFF7CB342)
private val _options by placeholder("Options", 0xFFFDD835)
private val _optionsInv by placeholder("OptionsInv", 0xFFF9A825)
private val _realiz by placeholder("Realiz", 0xFF5E35B1)
private val _reportsInv by placeholder("ReportsInv", 0xFFE53935)
private val _saleInv by placeholder("SaleInv", 0xFFD81B60)
private val _shiftReport by placeholder("ShiftReport", 0xFFFB8C00)

/**
 * These getters keep no state of their own. They only forward to the cached private values, so
 * callers draw exactly the vector that placeholder built.
 */
public val TitanIconPack.AddPos: ImageVector get() = _addPos
public val TitanIconPack.Carry: ImageVector get() = _carry
public val TitanIconPack.KassaInv: ImageVector get() = _kassaInv
public val TitanIconPack.Off: ImageVector get() = _off
public val TitanIconPack.OkButton: ImageVector get() = _okButton
public val TitanIconPack.On: ImageVector get() = _on
public val TitanIconPack.Options: ImageVector get() = _options
public val TitanIconPack.OptionsInv: ImageVector get() = _optionsInv
public val TitanIconPack.Realiz: ImageVector get() = _realiz
public val TitanIconPack.ReportsInv: ImageVector get() = _reportsInv
public val TitanIconPack.SaleInv: ImageVector get() = _saleInv
public val TitanIconPack.ShiftReport: ImageVector get() = _shiftReport
