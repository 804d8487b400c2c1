/*
 * Room database at schema version 1 holding the AdDBBean table, whose queries go through the AdDao
 * that Room generates.
 */
package com.talnovex.androidacts.lib_biz.room.data

import androidx.room.Database
import androidx.room.RoomDatabase
import com.talnovex.androidacts.lib_biz.bean.AdDBBean
import app.db.dao.AdDao

@Database(entities = [AdDBBean::class], version = 1)
abstract class AdRoomDatabase : RoomDatabase() {
    abstract fun adDao(): AdDao
}
