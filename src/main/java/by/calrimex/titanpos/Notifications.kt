/*
 * Notification names; two reuse Commands strings.
 */
package by.calrimex.titanpos

object Notifications {
    const val SHIFT_INFO: String = "shift_info"
    const val READY: String = "ready"
    const val UPDATE_CRL: String = "update_crl"
}
