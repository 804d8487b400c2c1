/*
 * Room database at schema version 5 over the WidgetDBBean table; Room generates both this class
 * and the WidgetDao returned by getWidgetDao.
 */
package com.talnovex.androidacts.lib_biz.room.data

import androidx.room.Database
import androidx.room.RoomDatabase
import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean
import app.db.dao.WidgetDao

@Database(entities = [WidgetDBBean::class], version = 5)
abstract class WidgetRoomDatabase : RoomDatabase() {
    abstract fun getWidgetDao(): WidgetDao
}
