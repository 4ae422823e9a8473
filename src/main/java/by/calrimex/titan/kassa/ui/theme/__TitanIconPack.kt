/*
 * Builds a lazily cached list of every icon vector in the pack and exposes it as allIcons on
 * TitanIconPack. The first read assembles the list from the pack's icon properties plus two
 * barcode icons from another package, then stores it in a file-private variable. Later reads
 * return that same list instance. Nothing here clears the cache, so the list stays for the life of
 * the process.
 */
package by.calrimex.titan.kassa.ui.theme

import androidx.compose.ui.graphics.vector.ImageVector

import by.calrimex.titan.kassa.ui.theme.titaniconpack.AddPos
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Addon
import by.calrimex.titan.kassa.ui.theme.titaniconpack.AddonInv
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Back
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Backspace
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Basket
import by.calrimex.titan.kassa.ui.theme.titaniconpack.BluetooInv
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Card
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Carry
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Case
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Cash
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Catalog
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Change
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Cheq
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Clock
import by.calrimex.titan.kassa.ui.theme.titaniconpack.CloseChek
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Closeeye
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Corners
import by.calrimex.titan.kassa.ui.theme.titaniconpack.DelButton
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Delete
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Deposit
import by.calrimex.titan.kassa.ui.theme.titaniconpack.DocsReal
import by.calrimex.titan.kassa.ui.theme.titaniconpack.FilemngrInv
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Forward
import by.calrimex.titan.kassa.ui.theme.titaniconpack.InfoInv
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Kassa
import by.calrimex.titan.kassa.ui.theme.titaniconpack.KassaInv
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Lock
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Off
import by.calrimex.titan.kassa.ui.theme.titaniconpack.OkButton
import by.calrimex.titan.kassa.ui.theme.titaniconpack.On
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Openeye
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Openlock
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Operations
import by.calrimex.titan.kassa.ui.theme.titaniconpack.OperationsInv
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Options
import by.calrimex.titan.kassa.ui.theme.titaniconpack.OptionsInv
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Perc
import by.calrimex.titan.kassa.ui.theme.titaniconpack.ProductGroup
import by.calrimex.titan.kassa.ui.theme.titaniconpack.ProductGroupInv
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Realiz
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Reports
import by.calrimex.titan.kassa.ui.theme.titaniconpack.ReportsInv
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Return
import by.calrimex.titan.kassa.ui.theme.titaniconpack.ReturnInv
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Sale
import by.calrimex.titan.kassa.ui.theme.titaniconpack.SaleInv
import by.calrimex.titan.kassa.ui.theme.titaniconpack.ServicesGroup
import by.calrimex.titan.kassa.ui.theme.titaniconpack.ServicesGroupInv
import by.calrimex.titan.kassa.ui.theme.titaniconpack.ShiftReport
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Spravka
import by.calrimex.titan.kassa.ui.theme.titaniconpack.SpravkaInv
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Terminal
import by.calrimex.titan.kassa.ui.theme.titaniconpack.TerminalInv
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Test
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Unload
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Upgr
import by.calrimex.titan.kassa.ui.theme.titaniconpack.UpgrInv
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Wallet

import unnamed.Barcode
import unnamed.Barcode_inv

/**
 * The getter runs on every access, but it checks the cache first and builds the list only on a
 * miss, so the icon properties are read once per process rather than once per call. Entries keep
 * the order written below, which is not alphabetical.
 */
val TitanIconPack.allIcons: List<ImageVector> get() {
    // Null means the list has not been built yet; any non-null value is returned unchanged.
    if(__AllIcons != null){
        // The !! is required because Kotlin cannot smart-cast a mutable top-level var after a null
        // check.
        return __AllIcons!!
    }
    // Holds 61 entries: 59 icons from the titaniconpack package, then Barcode and Barcode_inv from
    // the unnamed package. A new icon needs both an import above and an entry here, or it will not
    // appear in allIcons.
    __AllIcons = listOf(Back,
    Forward,
    DocsReal,
    OptionsInv,
    Realiz,
    OkButton,
    Change,
    CloseChek,
    ProductGroupInv,
    Cheq,
    SpravkaInv,
    AddonInv,
    Spravka,
    DelButton,
    Terminal,
    Reports,
    Lock,
    Case,
    BluetooInv,
    Off,
    Return,
    Addon,
    Sale,
    OperationsInv,
            Wallet,
    Catalog,
    On,
    Kassa,
    Card,
    Deposit,
    ShiftReport,
    Openlock,
    AddPos,
    InfoInv,
    ReportsInv,
    Unload,
    Closeeye,
    ServicesGroup,
    Upgr,
    ServicesGroupInv,
    Perc,
    TerminalInv,
    Corners,
    Cash,
    Delete,
    Clock,
    Options,
    FilemngrInv,
    UpgrInv,
    KassaInv,
    Openeye,
    Operations,
    SaleInv,
    Carry,
    ReturnInv,
    Backspace,
    ProductGroup,
    Basket,
    Test,
    // Additional
    Barcode,
    Barcode_inv
    )

    // The value is non-null here because it was assigned just above; the same smart-cast limit
    // makes the !! necessary.
    return __AllIcons!!
}

/**
 * Backing cache for allIcons. It is private to this file, so only the getter above writes it, and
 * the suppression turns off the naming inspection for the double-underscore name.
 */
@Suppress("ObjectPropertyName")
private var __AllIcons: List<ImageVector>? = null
