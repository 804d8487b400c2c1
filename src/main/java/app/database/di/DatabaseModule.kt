package app.database.di

import android.app.Application
import androidx.room.Room
import com.elvivan.module.common.room.data.ElviVanRoomDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * Scoped to the singleton component, so the app gets one Room database instance, opened on the
     * "ELVIVAN.db" file.
     */
    @Singleton
    @Provides
    fun provideDatabase(application: Application): ElviVanRoomDatabase {
        return Room.databaseBuilder(
            application,
            ElviVanRoomDatabase::class.java,
            "ELVIVAN.db"
        ).build()
    }

    /**
     * This provider is unscoped; each injection asks the single database for its DAO.
     */
    @Provides
    fun provideDao(database: ElviVanRoomDatabase): dao.SearchHistoryDao = database.searchHistoryDao()
}
