/*
 * Wraps either a goods item or a sales group as one search entry, so both kinds can share one list
 * and be told apart by isGroup.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.db.retail.GoodsEntity
import by.calrimex.titan.kassa.db.retail.SalesGroupEntity

data class GoodsSearchItem(
    val id: String,
    val name: String,
    val isGroup: Boolean,
    val goodsEntity: GoodsEntity? = null
) {

    constructor(item: GoodsEntity): this(
        id = item.id,
        name = item.name,
        isGroup = false,
        goodsEntity = item
    )

    /**
     * A group carries no goods entity, so goodsEntity stays null for it.
     */
    constructor(group: SalesGroupEntity): this(
        id = group.id,
        name = group.name,
        isGroup = true
    )

    /** The search list shows each entry by its name. */
    override fun toString() = name

}
