/*
 * Room DAO for the widget table. Each lookup comes either as an RxJava Single or Maybe that runs
 * on subscription, or as a plain call whose caller blocks until the result is ready. Rows are
 * found by row id, app widget id, component id, size, type or timestamp, and the "latest" row is
 * the one with the highest id.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

@Dao
interface WidgetDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWidget(bean: WidgetDBBean): Single<Long>

    @Update
    fun updateWidget(bean: WidgetDBBean): Int // 返回受影响的行数

    @Update
    fun updateWidgetAsync(bean: WidgetDBBean): Single<Int> // 返回受影响的行数

    @Delete
    fun deleteWidget(bean: WidgetDBBean): Single<Int> // 返回受影响的行数

    /**
     * Maybe completes empty when no row matches.
     */
    @Query("SELECT * FROM WIDGET_TABLE WHERE id = :ID")
    fun getWidgetById(ID: Long): Maybe<WidgetDBBean>

    @Query("SELECT * FROM WIDGET_TABLE WHERE appwidget_id = :appWidgetId")
    fun observeWidgetByAppWidgetId(appWidgetId: Int): Maybe<WidgetDBBean>

    @Query("SELECT * FROM WIDGET_TABLE WHERE appwidget_id = :appWidgetId")
    fun getWidgetByAppWidgetId(appWidgetId: Int): WidgetDBBean

    @Query("SELECT * FROM WIDGET_TABLE ORDER BY id DESC LIMIT 1 ")
    fun getLatestWidget(): Maybe<WidgetDBBean>

    @Query("SELECT * FROM WIDGET_TABLE ORDER BY id DESC LIMIT 1 ")
    fun getLatestWidgetSync(): WidgetDBBean

    /**
     * Page numbers start at 1: page 3 with pageLimit 10 skips (3-1)*10 = 20 rows and returns the
     * next 10, highest id first.
     */
    @Query("SELECT * FROM WIDGET_TABLE ORDER BY id DESC limit (:page-1)*:pageLimit,:pageLimit ")
    fun getWidgetsPage(page: Int, pageLimit: Int): Single<List<WidgetDBBean>>

    /**
     * Maybe emits the number of deleted rows.
     */
    @Query("DELETE  FROM WIDGET_TABLE where appwidget_id=:appWidgetId ")
    fun deleteByAppWidgetId(appWidgetId: Int): Maybe<Int>

    @Query("SELECT appwidget_id FROM WIDGET_TABLE")
    fun getAppWidgetIds(): List<Int>

    @Query("SELECT * FROM WIDGET_TABLE WHERE componentId = :componentId")
    fun getWidgetsByComponentId(componentId: Long): Single<List<WidgetDBBean>>

    /**
     * Same query as getAppWidgetIds, but deferred until subscription.
     */
    @Query("SELECT appwidget_id FROM WIDGET_TABLE")
    fun observeAppWidgetIds(): Single<List<Int>>

    @Query("SELECT * FROM WIDGET_TABLE WHERE size = :size ORDER BY time_stamp DESC")
    fun getWidgetsBySize(size: Int): Single<List<WidgetDBBean>>

    @Query("SELECT * FROM WIDGET_TABLE WHERE time_stamp = :timeStamp")
    fun getWidgetsByTimeStamp(timeStamp: Long): Single<List<WidgetDBBean>>

    @Query("DELETE  FROM WIDGET_TABLE where time_stamp=:timeStamp ")
    fun deleteByTimeStamp(timeStamp: Long): Maybe<Int>

    @Query("SELECT * FROM WIDGET_TABLE WHERE time_stamp = :timeStamp")
    fun getWidgetsByTimeStampSync(timeStamp: Long): List<WidgetDBBean>

    /**
     * Rows where either column holds -1 are left out.
     */
    @Query("SELECT * FROM WIDGET_TABLE where updateLoopTime !=-1 and appwidget_id !=-1")
    fun getActiveWidgets(): Single<List<WidgetDBBean>>

    @Query("SELECT * FROM WIDGET_TABLE WHERE type = :type")
    fun getWidgetsByType(type: Int): Single<List<WidgetDBBean>>

    /**
     * Runs synchronously and returns nothing, clearing every row.
     */
    @Query("DELETE FROM WIDGET_TABLE")
    fun deleteAllWidgets()
}
