package by.calrimex.titan.kassa.db.kassa

/**
 * Used by the entity annotation, so renaming it changes the stored table.
 */
const val TABLE_CHECK_ITEMS = "check_items"
