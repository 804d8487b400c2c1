/*
 * Gives one process-wide access point to the ad Room database "AD.db". obtain creates a single
 * instance with double-checked locking, and the database itself is built lazily on first use from
 * the application context. queryAdsByType, insertAd and updateAd take the DAO's Single and pass it
 * through applySchedulers, so the DAO work runs on the IO scheduler and results arrive on the
 * Android main thread. adDao exposes the DAO directly for synchronous calls.
 */
package app.ad.db

import android.content.Context
import androidx.room.Room
import app.db.dao.AdDao
import com.talnovex.androidacts.lib_biz.bean.AdDBBean
import com.talnovex.androidacts.lib_biz.room.data.AdRoomDatabase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class AdDataSource private constructor(context: Context) {

    /**
     * SYNCHRONIZED mode makes concurrent first callers share one database build. Every member
     * below reads database, so whichever runs first opens the database.
     */
    private val databaseLazy: Lazy<AdRoomDatabase> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { createDatabase(context) }
    private val database: AdRoomDatabase get() = databaseLazy.value
    fun close2() {
        if (database != null) {
            database.close()
        }
    }

    private fun createDatabase(context: Context): AdRoomDatabase {
        // Using the application context keeps the long-lived singleton from holding an Activity.
        val appContext = context.applicationContext
        val database = Room.databaseBuilder(appContext, AdRoomDatabase::class.java, "AD.db")
            .allowMainThreadQueries()
            .build()
        return database
    }


    fun updateAd(bean: AdDBBean): Single<Int>? {
        return applySchedulers(database.adDao().updateAd(bean))
    }
    val adDao: AdDao
        get() = database.adDao()

    /**
     * A null Single gives null back. Otherwise subscribeOn moves the DAO work to Schedulers.io()
     * and observeOn delivers the result on the main thread.
     */
    private fun <T : Any> applySchedulers(single: Single<T>?): Single<T>? {
        val s = single?.subscribeOn(Schedulers.io())
        return s?.observeOn(AndroidSchedulers.mainThread())
    }

    fun queryAdsByType(type: Int): Single<List<AdDBBean>>? {
        return applySchedulers(database.adDao().getAdsByType(type))
    }
    fun insertAd(bean: AdDBBean): Single<Long>? {
        return applySchedulers(database.adDao().insertAd(bean))
    }

    companion object {
        // 全局实例
        @Volatile
        private var instance: AdDataSource? = null

        /**
         * 工厂方法
         * @param context 环境上下文，不要传入生命周期相对于应用不够长的context
         * @return 实例化结果
         */
        @JvmStatic
        fun obtain(context: Context): AdDataSource {
            // DCL双重校验
            if (instance == null) {
                synchronized(this) {
                    // Only the first caller's context is ever used; contexts passed in later calls
                    // are ignored.
                    if (instance == null) instance = AdDataSource(context)
                }
            }
            return instance!!
        }
    }
}
