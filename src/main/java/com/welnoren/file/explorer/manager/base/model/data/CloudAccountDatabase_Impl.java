/*
 * Builds the SQLite open helper for CloudAccountDatabase and supplies Room with its invalidation
 * tracker, table reset and DAO. On first creation the delegate creates cloud_account and
 * room_master_table and stores IDENTITY_HASH there, and RoomOpenHelper checks that stored value
 * against IDENTITY_HASH on later opens. onOpen hands the database to the base class and starts the
 * invalidation tracker, which the LiveData queries in CloudAccountDao_Impl depend on. The DAO is
 * made once, on first use.
 */
package com.welnoren.file.explorer.manager.base.model.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation Room looks up for CloudAccountDatabase (in the form of Room's generated code,
 * as this build runs no annotation processor). The columns are CloudAccountDto's.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CloudAccountDatabase_Impl extends CloudAccountDatabase {
  private volatile CloudAccountDao _cloudAccountDao;

  // The column names and their order must match the insert query and COLUMNS in
  // CloudAccountDao_Impl. email is the NOT NULL primary key that INSERT OR REPLACE collides on.
  static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `cloud_account` (`email` TEXT NOT NULL, `personId` TEXT, `firstName` TEXT, `lastName` TEXT, `displayName` TEXT, `authCode` TEXT, `googleIdToken2` TEXT, `photoUrl` TEXT, PRIMARY KEY(`email`))";
  static final String IDENTITY_HASH = "3c0a9e5f7b1d2e4f6a8b0c2d4e6f8a1b";

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 given to the delegate is the schema version and matches version = 1 on
    // CloudAccountDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `cloud_account`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Tracks only cloud_account, with no shadow tables or views; the DAO's LiveData queries
    // subscribe under that table name.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "cloud_account");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, then deletes every row in one transaction; the table
    // itself stays.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `cloud_account`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CloudAccountDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public CloudAccountDao cloudAccountDao() {
    // This is double-checked locking: the volatile field is read without a lock first, and the
    // check is repeated under the lock, so concurrent first calls create one CloudAccountDao_Impl.
    if (_cloudAccountDao != null) {
      return _cloudAccountDao;
    }
    synchronized (this) {
      if (_cloudAccountDao == null) {
        _cloudAccountDao = new CloudAccountDao_Impl(this);
      }
      return _cloudAccountDao;
    }
  }
}
