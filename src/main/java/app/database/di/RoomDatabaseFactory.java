/*
 * Builds the Room database for injection from the Application. get() takes the Application from
 * its provider and hands it to the static provideDatabase, which delegates to
 * DatabaseModule.INSTANCE and fails on a null result via checkNotNullFromProvides.
 */
package app.database.di;

import daggerinternal.DaggerGenerated;
import daggerinternal.Factory;
import daggerinternal.Preconditions;
import daggerinternal.QualifierMetadata;
import daggerinternal.ScopeMetadata;

import android.app.Application;

import com.elvivan.module.common.room.data.ElviVanRoomDatabase;
import inject.Provider;

/**
 * A singleton-scoped {@link Factory} that builds the {@link ElviVanRoomDatabase} from the
 * {@link Application} through {@link DatabaseModule#provideDatabase(Application)}.
 */
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class RoomDatabaseFactory implements Factory<ElviVanRoomDatabase> {
  public final Provider<Application> applicationProvider;

  public RoomDatabaseFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ElviVanRoomDatabase get() {
    // Builds through the module on every call. Reuse of one instance comes from the Singleton
    // scope applied by the component, not from this factory.
    return provideDatabase(applicationProvider.get());
  }

  public static RoomDatabaseFactory create(Provider<Application> applicationProvider) {
    return new RoomDatabaseFactory(applicationProvider);
  }

  public static ElviVanRoomDatabase provideDatabase(Application application) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDatabase(application));
  }
}
