/*
 * Holds a cash register's organisation details, identity, zone flag and PIN/PUK length limits,
 * built either field by field or from a JSON object.
 */
package by.calrimex.titan.kassa.models

import org.json.JSONObject

class DeviceInfo(
    val organizationUnp: String,
    val organizationName: String,
    val address: String,
    val deviceId: String,
    val isProdZone: Boolean,
    val serialNumber: String,
    val minPinLength: Int,
    val maxPinLength: Int,
    val minPukLength: Int,
    val maxPukLength: Int,
    val model: String,
    val version: String,
    val label: String,
    val manufacturer: String,
    val type: String
) {

    /**
     * Missing keys never throw: optString yields an empty string, optInt yields 0 and is_prod_zone
     * defaults to false, so an absent pin_max_length gives maxPinLength 0; note that
     * cash_register_id fills deviceId.
     */
    constructor(data: JSONObject) : this(
        data.optString("organisation_unp"),
        data.optString("organisation_name"),
        data.optString("address"),
        data.optString("cash_register_id"),
        data.optBoolean("is_prod_zone", false),
        data.optString("serial_number"),
        data.optInt("pin_min_length"),
        data.optInt("pin_max_length"),
        data.optInt("puk_min_length"),
        data.optInt("puk_max_length"),
        data.optString("model"),
        data.optString("version"),
        data.optString("label"),
        data.optString("manufacturer"),
        data.optString("type")
    )
}
