/*
 * Declares the Room database for the cash register, which holds current check data, journal
 * entries and retail reference data in one schema. Room generates the implementation of this
 * abstract class and of each DAO it returns. Callers get a DAO from a database instance and run
 * all reads and writes through it. Because every table shares this one schema, any change to an
 * entity affects the whole database version.
 */
package by.calrimex.titan.kassa.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import by.calrimex.titan.kassa.db.kassa.CheckHeaderDao
import by.calrimex.titan.kassa.db.kassa.CheckHeaderEntity
import by.calrimex.titan.kassa.db.kassa.CheckItemDao
import by.calrimex.titan.kassa.db.kassa.CheckItemEntity
import by.calrimex.titan.kassa.db.kassa.DelayedCheckItemDao
import by.calrimex.titan.kassa.db.kassa.DelayedCheckItemEntity
import by.calrimex.titan.kassa.db.kassa.JournalDao
import by.calrimex.titan.kassa.db.kassa.JournalItem
import by.calrimex.titan.kassa.db.retail.CashDocumentDao
import by.calrimex.titan.kassa.db.retail.CashDocumetEntity
import by.calrimex.titan.kassa.db.retail.CashServerDao
import by.calrimex.titan.kassa.db.retail.CashServerEntity
import by.calrimex.titan.kassa.db.retail.DiscountDao
import by.calrimex.titan.kassa.db.retail.DiscountEntity
import by.calrimex.titan.kassa.db.retail.GoodsDao
import by.calrimex.titan.kassa.db.retail.GoodsEntity
import by.calrimex.titan.kassa.db.retail.MetadataDao
import by.calrimex.titan.kassa.db.retail.MetadataEntity
import by.calrimex.titan.kassa.db.retail.SalesGroupDao
import by.calrimex.titan.kassa.db.retail.SalesGroupEntity
import by.calrimex.titan.kassa.db.retail.UserDao
import by.calrimex.titan.kassa.db.retail.UserEntity

/**
 * Every class listed here becomes a table. Changing any entity's fields without raising version
 * 108 makes Room reject an existing database whose stored schema no longer matches.
 */
@Database(
        entities = [
            CheckItemEntity::class,
            CheckHeaderEntity::class,
            DelayedCheckItemEntity::class,
            DiscountEntity::class,
            UserEntity::class,
            MetadataEntity::class,
            SalesGroupEntity::class,
            GoodsEntity::class,
            JournalItem::class,
            CashServerEntity::class,
            CashDocumetEntity::class
        ],
        version = 108)
/**
 * Room uses the conversion methods in Converters for entity fields and query parameters whose
 * types it cannot store directly.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Room generates these accessor bodies, so they need no implementation here.
     */
    abstract fun checkItemsDao(): CheckItemDao
    abstract fun checkHeaderDao(): CheckHeaderDao
    abstract fun delayedCheckItemDao(): DelayedCheckItemDao
    abstract fun discountDao(): DiscountDao
    abstract fun usersDao(): UserDao
    abstract fun metadataDao(): MetadataDao
    abstract fun salesGroupDao(): SalesGroupDao
    abstract fun goodsDao(): GoodsDao
    abstract fun journalDao(): JournalDao
    abstract fun cashServerDao(): CashServerDao
    abstract fun cashDocumentDao(): CashDocumentDao

}
