/*
 * Holds one row of the sales_groups table, built from server JSON.
 */
package by.calrimex.titan.kassa.db.retail

import androidx.room.Entity
import androidx.room.PrimaryKey
import by.calrimex.titan.kassa.extensions.optSum
import org.json.JSONObject

const val TABLE_SALES_GROUPS = "sales_groups"

@Entity(tableName = TABLE_SALES_GROUPS)
data class SalesGroupEntity(
    @PrimaryKey val id: String,
    val deleted: Boolean,
    val name: String,
    val section: Int
) {
    /**
     * Unlike GoodsEntity, getString and getBoolean throw JSONException when Id, Deleted or Name is
     * missing, so a record without them cannot be built.
     */
    constructor(item: JSONObject) : this(
        item.getString("Id"),
        item.getBoolean("Deleted"),
        item.getString("Name"),
        item.optSum("Departament").toInt()
    )
}
