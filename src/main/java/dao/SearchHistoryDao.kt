package dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elvivan.lib_common_new.bean.UserSearchHistoryBean
import io.reactivex.rxjava3.core.Single

/** A user's search history, newest first. */
@Dao
interface SearchHistoryDao {
    @Query("SELECT * FROM user_search_history WHERE userId = :userId ORDER BY time DESC LIMIT :pageLimit")
    fun querySearchHistory(userId: Long, pageLimit: Int): Single<List<UserSearchHistoryBean>>

    @Query("SELECT * FROM user_search_history WHERE userId = :userId AND content = :content LIMIT 1")
    fun queryByContent(userId: Long, content: String): Single<UserSearchHistoryBean>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bean: UserSearchHistoryBean): Single<Long>

    @Delete
    fun delete(bean: UserSearchHistoryBean): Single<Int>

    @Query("DELETE FROM user_search_history WHERE userId = :userId")
    fun deleteAllByUserId(userId: Long): Single<Int>
}
