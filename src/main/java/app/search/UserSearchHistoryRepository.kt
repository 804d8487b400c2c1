/*
 * Wraps the search history DAO of the Room database and returns each query, insert and delete as
 * an Observable. Every DAO Single runs on the RxJava IO scheduler, delivers on the Android main
 * thread, and is then turned into an Observable. Each call therefore emits the DAO's single value
 * or its error, and subscribers receive it on the main thread.
 */
package app.search

import com.elvivan.lib_common_new.bean.UserSearchHistoryBean
import com.elvivan.module.common.room.data.ElviVanRoomDatabase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * The database is injected and public. Each method gets the DAO from it again on every call.
 */
class UserSearchHistoryRepository @Inject constructor(val database: ElviVanRoomDatabase) {

    /**
     * 获取用户搜索历史
     */
    fun getSearchHistory(
        userId: Long,
        pageLimit: Int
    ): Observable<List<UserSearchHistoryBean>> {
        // The userId and pageLimit are passed to the DAO unchanged.
        return database.userSearchHistoryDao().querySearchHistory(userId, pageLimit)
            .applySchedulers()
    }

    /**
     * 删除用户搜索历史
     */
    fun deleteHistory(bean: UserSearchHistoryBean): Observable<Int> {
        // Emits the Int that the DAO's delete Single produces.
        return database.userSearchHistoryDao().delete(bean)
            .applySchedulers()
    }

    /**
     * 插入用户搜索历史
     */
    fun insertHistory(bean: UserSearchHistoryBean): Observable<Long> {
        // Emits the Long that the DAO's insert Single produces.
        return database.userSearchHistoryDao().insert(bean)
            .applySchedulers()
    }

    /**
     * 寻找用户搜索历史
     */
    fun findHistory(userId: Long, content: String): Observable<UserSearchHistoryBean> {
        // Any error from the DAO Single reaches the subscriber's error path on the main thread.
        return database.userSearchHistoryDao().queryByContent(
            userId,
            content
        ).applySchedulers()
    }

    /**
     * 清空用户搜索历史
     */
    fun clearHistory(userId: Long): Observable<Int> {
        return database.userSearchHistoryDao().deleteAllByUserId(userId)
            .applySchedulers()
    }

    /**
     * 应用线程调度，保持 Single
     */
    private fun <T : Any> Single<T>.applySingleSchedulers(): Single<T> {
        return subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 应用线程调度
     */
    private fun <T : Any> Single<T>.applySchedulers(): Observable<T> {
        // subscribeOn sends the DAO work to the IO pool, and observeOn then moves the one result
        // to the main thread. The toObservable call turns that result into a single item followed
        // by completion.
        return subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }
}
