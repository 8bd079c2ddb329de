/*
 * Opens files_favorite.db for FileFavoriteDatabase. On first creation it makes the files_favorite
 * table and the room_master_table row holding IDENTITY_HASH, which RoomOpenHelper checks on later
 * opens. onOpen hands the database to the base class and starts the invalidation tracker, which
 * the favourites LiveData queries rely on to run again. clearAllTables empties the table and then
 * compacts the file, and fileFavoriteDao creates the DAO once, on first use.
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
 * The implementation Room looks up for FileFavoriteDatabase (written in the form of Room's
 * generated code, as this build runs no annotation processor). The table matches the columns that
 * FileFavoriteDao_Impl binds and reads.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FileFavoriteDatabase_Impl extends FileFavoriteDatabase {
  private volatile FileFavoriteDao _fileFavoriteDao;

  // path is the primary key, so a REPLACE insert overwrites the favourite with the same path.
  // iconData, permissions, symlink and size are the only nullable columns, so every other field
  // needs a value when a row is written.
  static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `files_favorite` (`path` TEXT NOT NULL, `name` TEXT NOT NULL, `dateFolder` INTEGER NOT NULL, `fileType` INTEGER NOT NULL, `dataString` TEXT NOT NULL, `dataFloat` REAL NOT NULL, `iconInt` INTEGER NOT NULL, `totalSize` INTEGER NOT NULL, `freeSize` INTEGER NOT NULL, `iconData` TEXT, `permissions` TEXT, `symlink` TEXT, `size` TEXT, `isDirectory` INTEGER NOT NULL, `date` INTEGER NOT NULL, `longSize` INTEGER NOT NULL, `dateModification` TEXT NOT NULL, `isShowThumb` INTEGER NOT NULL, `openMode` INTEGER NOT NULL, `childSize` INTEGER NOT NULL, `parentPath` TEXT NOT NULL, `uriString` TEXT NOT NULL, `durationString` TEXT NOT NULL, `isHidden` INTEGER NOT NULL, `fileId` INTEGER NOT NULL, PRIMARY KEY(`path`))";
  static final String IDENTITY_HASH = "8d1f2c4e6a7b9c0d1e2f3a4b5c6d7e8f";

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The version 1 here matches version = 1 declared on FileFavoriteDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `files_favorite`");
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
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only files_favorite is tracked, with no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "files_favorite");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs in a transaction, and the file is compacted only after endTransaction.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `files_favorite`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main database file before VACUUM;
      // the cursor it returns holds nothing needed, so it is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open, as when clearAllTables is called within one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converter list for the DAO is taken from FileFavoriteDao_Impl.
    _typeConvertersMap.put(FileFavoriteDao.class, FileFavoriteDao_Impl.getRequiredConverters());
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
  public FileFavoriteDao fileFavoriteDao() {
    // With double-checked locking on the volatile field, concurrent first calls still create one
    // FileFavoriteDao_Impl.
    if (_fileFavoriteDao != null) {
      return _fileFavoriteDao;
    } else {
      synchronized (this) {
        if (_fileFavoriteDao == null) {
          _fileFavoriteDao = new FileFavoriteDao_Impl(this);
        }
        return _fileFavoriteDao;
      }
    }
  }
}
