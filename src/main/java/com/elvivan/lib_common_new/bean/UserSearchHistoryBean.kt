package com.elvivan.lib_common_new.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One search a user made. */
@Entity(tableName = "user_search_history")
class UserSearchHistoryBean(
    var userId: Long = 0,
    var content: String = "",
    var time: Long = System.currentTimeMillis(),
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
