// The card payment apps' stand-ins (Gtpos, CapsService, ZposCard, Lan4TapTerminal), installed by name
// (-Dcard=gtpos|caps|zpos|lan4tap, Device.start) so that the app finds that one payment service. All
// four keep one rule: an amount whose kopecks are 99 (e.g. 3.99) is declined. What each did goes to
// `done` (and stdout) in one wording: "sale 1250", "refund 300", "reversal 1250", "cash 500",
// "declined 399", "open day", "close day", "report", "copy 000001". Used by the start runner and the
// tests, never by the app's own code.
package by.calrimex.titan.cardapps

object CardApps {
    val done = ArrayList<String>()

    fun install(name: String) {
        done.clear()
        Lan4TapTerminal.stop()
        when (name) {
            "gtpos" -> Gtpos.install()
            "caps" -> CapsService.install()
            "zpos" -> ZposCard.install()
            "lan4tap" -> Lan4TapTerminal.start()
            else -> throw IllegalArgumentException("Unknown card app: $name (gtpos, caps, zpos, lan4tap)")
        }
    }

    /** Stops what runs outside the app (the Lan4Tap terminal's socket). */
    fun stop() = Lan4TapTerminal.stop()

    fun declines(amount: Long) = amount % 100 == 99L

    internal fun did(what: String) {
        done.add(what)
        println("[card] $what")
    }
}
