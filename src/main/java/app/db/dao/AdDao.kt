/*
 * Room DAO for the ad table; each method returns an RxJava Single, so the SQL runs only when
 * subscribed.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.talnovex.androidacts.lib_biz.bean.AdDBBean

import io.reactivex.rxjava3.core.Single

@Dao
interface AdDao {

    /**
     * REPLACE overwrites a row whose key clashes, and the Long emitted is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAd(bean: AdDBBean): Single<Long>

    @Update
    fun updateAd(bean: AdDBBean): Single<Int> // 返回受影响的行数

    @Delete
    fun deleteAd(bean: AdDBBean): Single<Int> // 返回受影响的行数

    @Query("SELECT * FROM AD_TABLE WHERE typeFunction = :typeFunction")
    fun getAdsByType(typeFunction: Int): Single<List<AdDBBean>>

}
