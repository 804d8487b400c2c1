/*
 * Supplies the search history DAO for injection. get() takes the database from the held provider
 * and passes it to the static provideDao, which asks DatabaseModule.INSTANCE for the DAO and
 * rejects a null result through checkNotNullFromProvides.
 */
package app.database.di;

import daggerinternal.DaggerGenerated;
import daggerinternal.Factory;
import daggerinternal.Preconditions;
import daggerinternal.QualifierMetadata;
import daggerinternal.ScopeMetadata;

import com.elvivan.module.common.room.data.ElviVanRoomDatabase;
import dao.SearchHistoryDao;
import inject.Provider;

/**
 * A {@link Factory} that obtains the {@link SearchHistoryDao} from an {@link ElviVanRoomDatabase}
 * through {@link DatabaseModule#provideDao(ElviVanRoomDatabase)}.
 */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class RoomDaoFactory implements Factory<SearchHistoryDao> {
  public final Provider<ElviVanRoomDatabase> databaseProvider;

  public RoomDaoFactory(Provider<ElviVanRoomDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SearchHistoryDao get() {
    // The database is requested from the provider again on each call.
    return provideDao(databaseProvider.get());
  }

  public static RoomDaoFactory create(Provider<ElviVanRoomDatabase> databaseProvider) {
    return new RoomDaoFactory(databaseProvider);
  }

  /**
   * Static, so callers that already hold a database can get the DAO without a factory instance. A
   * null from the module fails here, not at first use.
   */
  public static SearchHistoryDao provideDao(ElviVanRoomDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDao(database));
  }
}
