package by.calrimex.titan.kassa.db.kassa

/**
 * Shared by the entity and every DAO query.
 */
const val TABLE_DELAYED_CHECK_ITEMS = "delayed_check_items"
