package by.calrimex.titan.kassa.ui.theme

import androidx.compose.ui.graphics.vector.ImageVector

import by.calrimex.titan.kassa.ui.theme.titaniconpack.addPos
import by.calrimex.titan.kassa.ui.theme.titaniconpack.addon
import by.calrimex.titan.kassa.ui.theme.titaniconpack.addonInv
import by.calrimex.titan.kassa.ui.theme.titaniconpack.back
import by.calrimex.titan.kassa.ui.theme.titaniconpack.backspace
import by.calrimex.titan.kassa.ui.theme.titaniconpack.basket
import by.calrimex.titan.kassa.ui.theme.titaniconpack.bluetooInv
import by.calrimex.titan.kassa.ui.theme.titaniconpack.card
import by.calrimex.titan.kassa.ui.theme.titaniconpack.carry
import by.calrimex.titan.kassa.ui.theme.titaniconpack.case
import by.calrimex.titan.kassa.ui.theme.titaniconpack.cash
import by.calrimex.titan.kassa.ui.theme.titaniconpack.catalog
import by.calrimex.titan.kassa.ui.theme.titaniconpack.change
import by.calrimex.titan.kassa.ui.theme.titaniconpack.cheq
import by.calrimex.titan.kassa.ui.theme.titaniconpack.clock
import by.calrimex.titan.kassa.ui.theme.titaniconpack.closeChek
import by.calrimex.titan.kassa.ui.theme.titaniconpack.closeeye
import by.calrimex.titan.kassa.ui.theme.titaniconpack.corners
import by.calrimex.titan.kassa.ui.theme.titaniconpack.delButton
import by.calrimex.titan.kassa.ui.theme.titaniconpack.delete
import by.calrimex.titan.kassa.ui.theme.titaniconpack.deposit
import by.calrimex.titan.kassa.ui.theme.titaniconpack.docsReal
import by.calrimex.titan.kassa.ui.theme.titaniconpack.filemngrInv
import by.calrimex.titan.kassa.ui.theme.titaniconpack.forward
import by.calrimex.titan.kassa.ui.theme.titaniconpack.infoInv
import by.calrimex.titan.kassa.ui.theme.titaniconpack.kassa
import by.calrimex.titan.kassa.ui.theme.titaniconpack.kassaInv
import by.calrimex.titan.kassa.ui.theme.titaniconpack.lock
import by.calrimex.titan.kassa.ui.theme.titaniconpack.off
import by.calrimex.titan.kassa.ui.theme.titaniconpack.okButton
import by.calrimex.titan.kassa.ui.theme.titaniconpack.on
import by.calrimex.titan.kassa.ui.theme.titaniconpack.openeye
import by.calrimex.titan.kassa.ui.theme.titaniconpack.openlock
import by.calrimex.titan.kassa.ui.theme.titaniconpack.operations
import by.calrimex.titan.kassa.ui.theme.titaniconpack.operationsInv
import by.calrimex.titan.kassa.ui.theme.titaniconpack.options
import by.calrimex.titan.kassa.ui.theme.titaniconpack.optionsInv
import by.calrimex.titan.kassa.ui.theme.titaniconpack.perc
import by.calrimex.titan.kassa.ui.theme.titaniconpack.productGroup
import by.calrimex.titan.kassa.ui.theme.titaniconpack.productGroupInv
import by.calrimex.titan.kassa.ui.theme.titaniconpack.realiz
import by.calrimex.titan.kassa.ui.theme.titaniconpack.reports
import by.calrimex.titan.kassa.ui.theme.titaniconpack.reportsInv
import by.calrimex.titan.kassa.ui.theme.titaniconpack.`return`
import by.calrimex.titan.kassa.ui.theme.titaniconpack.returnInv
import by.calrimex.titan.kassa.ui.theme.titaniconpack.sale
import by.calrimex.titan.kassa.ui.theme.titaniconpack.saleInv
import by.calrimex.titan.kassa.ui.theme.titaniconpack.servicesGroup
import by.calrimex.titan.kassa.ui.theme.titaniconpack.servicesGroupInv
import by.calrimex.titan.kassa.ui.theme.titaniconpack.shiftReport
import by.calrimex.titan.kassa.ui.theme.titaniconpack.spravka
import by.calrimex.titan.kassa.ui.theme.titaniconpack.spravkaInv
import by.calrimex.titan.kassa.ui.theme.titaniconpack.terminal
import by.calrimex.titan.kassa.ui.theme.titaniconpack.terminalInv
import by.calrimex.titan.kassa.ui.theme.titaniconpack.test
import by.calrimex.titan.kassa.ui.theme.titaniconpack.unload
import by.calrimex.titan.kassa.ui.theme.titaniconpack.upgr
import by.calrimex.titan.kassa.ui.theme.titaniconpack.upgrInv
import by.calrimex.titan.kassa.ui.theme.titaniconpack.wallet

import unnamed.barcode
import unnamed.barcode_inv

/**
 * Built on first access and cached, so later calls return the same list instance. Concurrent first
 * calls can each build a list; the last assignment is kept.
 */
val TitanIconPack.allIcons: List<ImageVector> get() {
    // A top-level var can't be smart-cast after a null check, hence the !! below.
    if(__AllIcons != null){
        return __AllIcons!!
    }
    // The order here is the order callers see: 59 pack icons, then the two from unnamed, 61 in
    // all. An icon that is only imported is not included; it must also be listed here.
    __AllIcons = listOf(back,
    forward,
    docsReal,
    optionsInv,
    realiz,
    okButton,
    change,
    closeChek,
    productGroupInv,
    cheq,
    spravkaInv,
    addonInv,
    spravka,
    delButton,
    terminal,
    reports,
    lock,
    case,
    bluetooInv,
    off,
    `return`,
    addon,
    sale,
    operationsInv,
            wallet,
    catalog,
    on,
    kassa,
    card,
    deposit,
    shiftReport,
    openlock,
    addPos,
    infoInv,
    reportsInv,
    unload,
    closeeye,
    servicesGroup,
    upgr,
    servicesGroupInv,
    perc,
    terminalInv,
    corners,
    cash,
    delete,
    clock,
    options,
    filemngrInv,
    upgrInv,
    kassaInv,
    openeye,
    operations,
    saleInv,
    carry,
    returnInv,
    backspace,
    productGroup,
    basket,
    test,
    // Additional
    barcode,
    barcode_inv
    )

    // Not null here, because the line above always assigns it.
    return __AllIcons!!
}

/**
 * Suppressed because the underscore prefix breaks the property naming inspection. Null means the
 * list hasn't been built yet. Being private, it is read and written only by allIcons.
 */
@Suppress("ObjectPropertyName")
private var __AllIcons: List<ImageVector>? = null
