package com.elvivan.module.common.room.data

import androidx.room.Database
import androidx.room.RoomDatabase
import com.elvivan.lib_common_new.bean.UserSearchHistoryBean
import dao.SearchHistoryDao

/** The app's own database (ELVIVAN.db): the user's search history. */
@Database(entities = [UserSearchHistoryBean::class], version = 1, exportSchema = false)
abstract class ElviVanRoomDatabase : RoomDatabase() {
    abstract fun searchHistoryDao(): SearchHistoryDao

    fun userSearchHistoryDao(): SearchHistoryDao = searchHistoryDao()
}
