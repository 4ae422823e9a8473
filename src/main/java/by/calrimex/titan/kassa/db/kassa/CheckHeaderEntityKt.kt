package by.calrimex.titan.kassa.db.kassa

/**
 * Shared by the entity annotation and DAO queries; renaming it changes the schema.
 */
const val TABLE_CHECK_HEADER = "check_header"
