/*
 * Keeps one shared Room database for widget records, opened lazily on first use and brought up to
 * the current schema through a chain of migrations. Callers get the instance from the companion,
 * then either query synchronously through the DAO or receive RxJava streams that do the work on
 * the io scheduler and deliver results on the Android main thread. The synchronous calls can run
 * on the main thread because the builder allows main-thread queries. Many later methods are
 * aliases of earlier ones, so several names reach the same DAO call.
 */
package com.talnovex.androidacts.lib_biz.room

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean
import com.talnovex.androidacts.lib_biz.room.data.WidgetRoomDatabase
import app.db.dao.WidgetDao
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException

class WidgetRoom private constructor(context: Context) {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls to getDatabase still build
     * only one database object.
     */
    private val database = lazy {
        buildDatabase(context)
    }

    /**
     * SQLite can only add a NOT NULL column if it has a default, so existing rows receive
     * powerStatus 1 and autoSize 9, while the TEXT columns start as null.
     */
    private val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE WIDGET_TABLE " +
                    " ADD COLUMN packageName TEXT")
            database.execSQL("ALTER TABLE WIDGET_TABLE " +
                    " ADD COLUMN appName TEXT")
            database.execSQL("ALTER TABLE WIDGET_TABLE " +
                    " ADD COLUMN openUrl TEXT")
            database.execSQL("ALTER TABLE WIDGET_TABLE " +
                    " ADD COLUMN appList TEXT")
            database.execSQL("ALTER TABLE WIDGET_TABLE " +
                    "ADD COLUMN powerStatus INTEGER NOT NULL DEFAULT 1")
            database.execSQL("ALTER TABLE WIDGET_TABLE " +
                    "ADD COLUMN autoSize INTEGER NOT NULL DEFAULT 9")
        }
    }

    /**
     * This migration has no body, but Room still needs it to find a path from 2 to 3. Without it,
     * the destructive fallback would drop the stored widgets.
     */
    private val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // No schema changes between versions 2 and 3.
        }
    }

    private val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE WIDGET_TABLE " +
                    "ADD COLUMN updateLoopTime INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE WIDGET_TABLE " +
                    "ADD COLUMN contentLocalImageWidth INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE WIDGET_TABLE " +
                    "ADD COLUMN contentLocalImageHeight INTEGER NOT NULL DEFAULT 0")
            // IF NOT EXISTS keeps this step from failing when the table is already there. When
            // Room opens the database it checks the resulting schema against its entity
            // definitions.
            database.execSQL("CREATE TABLE IF NOT EXISTS `AD_TABLE` " +
                    "(`itemId` TEXT PRIMARY KEY DEFAULT '',`typeFunction` INTEGER NOT NULL DEFAULT 0,`updateTime` TEXT,`adType` INTEGER NOT NULL DEFAULT 0)")
        }
    }

    private val MIGRATION_4_5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE WIDGET_TABLE " +
                    " ADD COLUMN weatherInfo TEXT")
        }
    }

    /**
     * A version 1 file runs all four migrations in order: 1_2, 2_3, 3_4, then 4_5. A version with
     * no path, such as a downgrade, falls back to a destructive rebuild that loses all rows. Each
     * direct call builds a new database object, separate from the one getDatabase shares.
     */
    fun buildDatabase(context: Context): WidgetRoomDatabase {
        return Room.databaseBuilder(
            context.applicationContext,
            WidgetRoomDatabase::class.java,
            "WIDGET.db"
        ).allowMainThreadQueries()
            .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5)
            .fallbackToDestructiveMigration()
            .build()
    }

    /**
     * subscribeOn moves the DAO query onto io threads, and observeOn sends the result to the main
     * thread. A null input returns null, so callers must handle a null result.
     */
    fun <T : Any> applySingleSchedulers(single: Single<T>?): Single<T>? {
        return single?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    fun <T : Any> applyMaybeSchedulers(maybe: Maybe<T>?): Maybe<T>? {
        return maybe?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    fun getDatabase(): WidgetRoomDatabase {
        return database.value
    }

    companion object {
        @Volatile
        private var instance: WidgetRoom? = null

        @JvmStatic
        fun getOrCreate(context: Context): WidgetRoom {
            // This is double-checked locking with a volatile field. Only the context from the
            // first call is used, and contexts passed later are ignored.
            return instance ?: synchronized(this) {
                instance ?: WidgetRoom(context).also { instance = it }
            }
        }

        @JvmStatic
        fun getInstance(context: Context): WidgetRoom = getOrCreate(context)
    }

    /// Database Operations
    fun getDao(): WidgetDao {
        return getDatabase().getWidgetDao()
    }

    fun getWidgetById(id: Long) = applyMaybeSchedulers(getDatabase().getWidgetDao().getWidgetById(id))

    fun getLatestWidget() = applyMaybeSchedulers(getDatabase().getWidgetDao().getLatestWidget())

    fun getLatestWidgetSync() =  getDatabase().getWidgetDao().getLatestWidgetSync()

    /**
     * getDatabase forces the lazy build, so calling close before any query first opens the
     * database and then closes it.
     */
    @Throws(IOException::class)
    fun close() {
        if(getDatabase() != null) {
            getDatabase().close()
        }
    }

    fun getWidgetsByComponent(componentId: Long): Single<List<WidgetDBBean>>? =
        applySingleSchedulers(getDatabase().getWidgetDao().getWidgetsByComponentId(componentId))

    fun observeAppWidgetIds() = applySingleSchedulers(getDatabase().getWidgetDao().observeAppWidgetIds())

    /**
     * Runs on the caller's thread and returns the DAO's Int unchanged.
     */
    fun updateWidget(bean: WidgetDBBean): Int {
        return getDatabase().getWidgetDao().updateWidget(bean)
    }

    fun getAppWidgetIds(): List<Int> {
        return getDatabase().getWidgetDao().getAppWidgetIds()
    }

    fun getWidgetByAppWidgetId(appWidgetId: Int): WidgetDBBean {
        return getDatabase().getWidgetDao().getWidgetByAppWidgetId(appWidgetId)
    }

    /**
     * Unlike its neighbours, this Single has no scheduler wrapping, so it runs on whatever thread
     * the subscriber chooses.
     */
    fun getWidgetsByTimeStamp(timeStamp: Long): Single<List<WidgetDBBean>> {
        return getDatabase().getWidgetDao().getWidgetsByTimeStamp(timeStamp)
    }

    fun getWidgetsByTimeStampSync(timeStamp: Long): List<WidgetDBBean> {
        return getDatabase().getWidgetDao().getWidgetsByTimeStampSync(timeStamp)
    }

    fun observeWidgetByAppWidgetId(appWidgetId: Int) = applyMaybeSchedulers(getDatabase().getWidgetDao().observeWidgetByAppWidgetId(appWidgetId))

    fun deleteByTimeStamp(timeStamp: Long) = applyMaybeSchedulers(getDatabase().getWidgetDao().deleteByTimeStamp(timeStamp))

    fun getWidgetsBySize(size: Int) = applySingleSchedulers(getDatabase().getWidgetDao().getWidgetsBySize(size))

    fun deleteByAppWidgetId(appWidgetId: Int) = applyMaybeSchedulers(getDatabase().getWidgetDao().deleteByAppWidgetId(appWidgetId))

    fun deleteAllWidgets() {
        getDatabase().getWidgetDao().deleteAllWidgets()
    }

    /**
     * insertWidget calls the DAO's updateWidgetAsync. saveWidget, below, is the method that calls
     * the DAO's insertWidget.
     */
    fun insertWidget(bean: WidgetDBBean): Single<Int>? =
        applySingleSchedulers(getDatabase().getWidgetDao().updateWidgetAsync(bean))

    fun saveWidget(bean: WidgetDBBean) = applySingleSchedulers(getDatabase().getWidgetDao().insertWidget(bean))

    fun deleteWidget(bean: WidgetDBBean) = applySingleSchedulers(getDatabase().getWidgetDao().deleteWidget(bean))

    fun getWidgetsPage(page: Int, limit: Int) = applySingleSchedulers(getDatabase().getWidgetDao().getWidgetsPage(page, limit))

    /**
     * From here to getWidgetList each method delegates to one above, so changing the target method
     * changes both names.
     */
    fun obtainDao(): WidgetDao = getDao()

    fun getWidget(appWidgetId: Int): WidgetDBBean? = getWidgetByAppWidgetId(appWidgetId)

    fun getFirstWidget(): WidgetDBBean? = getLatestWidgetSync()

    fun getWidgetIds(): List<Int> = getAppWidgetIds()

    fun findWidgetsByTimeStamp(timeStamp: Long): List<WidgetDBBean> = getWidgetsByTimeStampSync(timeStamp)

    fun deleteAll() = deleteAllWidgets()

    fun updateWidgetRx(bean: WidgetDBBean) = insertWidget(bean)

    fun findWidgetByAppWidgetId(appWidgetId: Int) = observeWidgetByAppWidgetId(appWidgetId)

    fun getWidgetList(componentId: Long) = getWidgetsByComponent(componentId)

    /**
     * Wrapped like the other Single queries: the work runs on io and the list is delivered on the
     * main thread.
     */
    fun getWidgetsByType(type: Int) = applySingleSchedulers(getDatabase().getWidgetDao().getWidgetsByType(type))
}
