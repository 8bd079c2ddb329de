/*
 * Stores, removes and reads favorite file entries held as HomeSubListDto rows in the
 * files_favorite table of a Room database. Writes go through one insertion adapter whose bind
 * method maps 25 properties onto the columns of an INSERT OR REPLACE. The two converter fields
 * turn the icon data and the open mode into storable values, and the three read methods reverse
 * that mapping column by column. The four suspend-style write methods each run their statement
 * inside a transaction on Room's coroutine path. Two of the reads return LiveData that re-queries
 * whenever files_favorite changes, and one read runs at once on the calling thread. The database
 * handle, adapter, converters and shared delete statement are all set once and reused by every
 * call.
 */
package com.welnoren.file.explorer.manager.base.model.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;
import com.welnoren.file.explorer.manager.base.model.IconDataConverter;
import com.welnoren.file.explorer.manager.base.model.OpenModeDataConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FileFavoriteDao_Impl implements FileFavoriteDao {
  // Database that every query and transaction runs against; it also supplies the invalidation
  // tracker that drives the two LiveData reads.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by insert and insertAll, so both share the same
  // INSERT OR REPLACE text and the same property-to-column binding.
  private final EntityInsertionAdapter<HomeSubListDto> __insertionAdapterOfHomeSubListDto;

  // Turns the icon data property into a String column on write through toValue and back on read
  // through toOpenMode; a null String result is stored as SQL NULL.
  private final IconDataConverter __iconDataConverter = new IconDataConverter();

  // Turns the open mode into an integer column on write and the stored int back on read; the
  // written value is bound directly as a long.
  private final OpenModeDataConverter __openModeDataConverter = new OpenModeDataConverter();

  // Pooled DELETE by path used only by delete; a caller acquires it, binds the path and must
  // release it afterwards so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Takes the database that every method here uses; the insertion adapter and the delete statement
  // below are tied to that same database.
  public FileFavoriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter that holds the insert text and the binding; it uses the converter fields,
    // which Java initializes before this constructor body runs.
    this.__insertionAdapterOfHomeSubListDto = new EntityInsertionAdapter<HomeSubListDto>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that conflicts with an existing one on a primary key or
        // unique constraint replaces it, so re-inserting an entry with the same key overwrites it
        // instead of failing. The column order here fixes the placeholder numbers used in bind:
        // path is 1, openMode is 19, fileId is 25.
        return "INSERT OR REPLACE INTO `files_favorite` (`path`,`name`,`dateFolder`,`fileType`,`dataString`,`dataFloat`,`iconInt`,`totalSize`,`freeSize`,`iconData`,`permissions`,`symlink`,`size`,`isDirectory`,`date`,`longSize`,`dateModification`,`isShowThumb`,`openMode`,`childSize`,`parentPath`,`uriString`,`durationString`,`isHidden`,`fileId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one entry to the 25 placeholders; each index must match the column's position in
      // createQuery, so adding or reordering a column means shifting every later index here. The
      // readers look columns up by name and do not depend on this order. Nullable String
      // properties go through bindNull when null, while primitive properties are always bound.
      @Override
      public void bind(SupportSQLiteStatement stmt, HomeSubListDto value) {
        // A null path is stored as SQL NULL; such a row can never be found or deleted through the
        // path = ? queries, because NULL never compares equal to anything.
        if (value.getPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPath());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // Longs and ints both go through bindLong since SQLite has a single integer storage type;
        // for example a fileType of 3 is stored as the integer 3.
        stmt.bindLong(3, value.getDateFolder());
        stmt.bindLong(4, value.getFileType());
        if (value.getDataString() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDataString());
        }
        // dataFloat is widened to double for storage and narrowed back with getFloat on read;
        // widening a float is exact, so the value round-trips unchanged.
        stmt.bindDouble(6, value.getDataFloat());
        stmt.bindLong(7, value.getIconInt());
        stmt.bindLong(8, value.getTotalSize());
        stmt.bindLong(9, value.getFreeSize());
        // Icon data is stored as whatever String the converter produces; a null result becomes SQL
        // NULL rather than an empty string.
        final String _tmp = __iconDataConverter.toValue(value.getIconData());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        if (value.getPermissions() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPermissions());
        }
        if (value.getSymlink() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSymlink());
        }
        if (value.getSizeString() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSizeString());
        }
        final int _tmp_1;
        // Booleans are stored as 1 or 0; the readers treat any non-zero integer as true.
        _tmp_1 = value.isDirectory() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        stmt.bindLong(15, value.getDate());
        stmt.bindLong(16, value.getLongSize());
        if (value.getDateModification() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDateModification());
        }
        final int _tmp_2;
        _tmp_2 = value.isShowThumb() ? 1 : 0;
        stmt.bindLong(18, _tmp_2);
        // Stored as the integer produced by the open mode converter; the readers hand that int
        // back to the same converter's toOpenMode, so the two directions must stay inverse for an
        // entry to round-trip.
        stmt.bindLong(19, __openModeDataConverter.toValue(value.getOpenMode()));
        stmt.bindLong(20, value.getChildSize());
        if (value.getParentPath() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getParentPath());
        }
        if (value.getUriString() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getUriString());
        }
        if (value.getDurationString() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDurationString());
        }
        final int _tmp_3;
        _tmp_3 = value.isHidden() ? 1 : 0;
        stmt.bindLong(24, _tmp_3);
        // Last placeholder; the count of 25 bound here must equal the number of ? marks and
        // columns in createQuery.
        stmt.bindLong(25, value.getFileId());
      }
    };
    // Shared statement for delete; its text has a single placeholder that is bound on each call.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches by exact string equality, so "/a/b" and "/a/b/" are different keys here and one
        // will not delete the other.
        final String _query = "DELETE FROM files_favorite WHERE path = ?";
        return _query;
      }
    };
  }

  // Follows the Kotlin suspend convention: it takes the caller's Continuation and returns Room's
  // coroutine result object rather than a value, while the actual work runs in the Callable below.
  @Override
  public Object insert(final HomeSubListDto preset, final Continuation<? super Unit> p1) {
    // The true flag tells Room that the callable opens a transaction, so it is dispatched on
    // Room's transaction executor rather than its query executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Begin, mark successful, end in finally: if the insert throws, setTransactionSuccessful
        // is skipped and endTransaction rolls the write back before the exception reaches the
        // caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfHomeSubListDto.insert(preset);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the Kotlin Unit result that the suspend signature expects.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Same flow as insert but for a list; all rows commit together or none do, because one failure
  // skips setTransactionSuccessful. An empty list commits a transaction that changes nothing.
  @Override
  public Object insertAll(final List<HomeSubListDto> presets,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter's list overload binds and runs the insert once per element in list order;
          // a later element that conflicts on a key with an earlier one replaces it through OR
          // REPLACE.
          __insertionAdapterOfHomeSubListDto.insert(presets);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Removes the row whose path equals the argument. A null path is bound as NULL, and since path =
  // NULL is never true in SQL, nothing is deleted in that case.
  @Override
  public Object delete(final String path, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction begins; whatever happens below, it must go back through
        // release in the finally block.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        if (path == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, path);
        }
        // The update and its commit share one transaction, so a throwing executeUpdateDelete
        // leaves the table unchanged.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Runs even when the delete throws, so the shared statement always returns to its holder
          // for the next call.
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, p1);
  }

  // Deletes every row whose path is in the list with one statement in one transaction, so the
  // removal is all-or-nothing.
  @Override
  public Object deleteList(final List<String> listPath,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is built per call because the number of placeholders depends on the list size;
        // for example three paths give "delete from files_favorite where path in (?,?,?)".
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("delete from files_favorite where path in (");
        final int _inputSize = listPath.size();
        // With an empty list no placeholders are appended and the text ends in "in ()", which
        // SQLite accepts and which matches no rows.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // A fresh statement is compiled each call, since its text varies with the list size and
        // cannot share the pooled one used by delete.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binds positions 1 to n in list order; a null element binds NULL, which matches no row in
        // an IN list, and a repeated path only repeats a value, so its row is removed once.
        for (String _item : listPath) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // Executes inside a transaction; a failure rolls back every deletion from this call.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Returns LiveData that runs the query on Room's executor while observed and runs it again each
  // time a write invalidates files_favorite, emitting a fresh list each time.
  @Override
  public LiveData<List<HomeSubListDto>> getAllFavoriteFile() {
    // Sorted by name descending, so "b" comes before "a"; SQLite orders NULL below any text, so
    // rows with a null name come last.
    final String _sql = "SELECT * FROM files_favorite ORDER BY name DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only files_favorite is watched, so writes to other tables never refresh this LiveData; the
    // false flag runs the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"files_favorite"}, false, new Callable<List<HomeSubListDto>>() {
      @Override
      public List<HomeSubListDto> call() throws Exception {
        // The same statement object is re-run on every refresh; it has no arguments, so nothing
        // needs re-binding.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per query rather than once per row; a missing
          // column throws here before any row is read.
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDateFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFolder");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfDataString = CursorUtil.getColumnIndexOrThrow(_cursor, "dataString");
          final int _cursorIndexOfDataFloat = CursorUtil.getColumnIndexOrThrow(_cursor, "dataFloat");
          final int _cursorIndexOfIconInt = CursorUtil.getColumnIndexOrThrow(_cursor, "iconInt");
          final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
          final int _cursorIndexOfFreeSize = CursorUtil.getColumnIndexOrThrow(_cursor, "freeSize");
          final int _cursorIndexOfIconData = CursorUtil.getColumnIndexOrThrow(_cursor, "iconData");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfSymlink = CursorUtil.getColumnIndexOrThrow(_cursor, "symlink");
          // The "size" column feeds the sizeString property, matching placeholder 13 in bind.
          final int _cursorIndexOfSizeString = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfIsDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirectory");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfLongSize = CursorUtil.getColumnIndexOrThrow(_cursor, "longSize");
          final int _cursorIndexOfDateModification = CursorUtil.getColumnIndexOrThrow(_cursor, "dateModification");
          final int _cursorIndexOfIsShowThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowThumb");
          final int _cursorIndexOfOpenMode = CursorUtil.getColumnIndexOrThrow(_cursor, "openMode");
          final int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
          final int _cursorIndexOfParentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPath");
          final int _cursorIndexOfUriString = CursorUtil.getColumnIndexOrThrow(_cursor, "uriString");
          final int _cursorIndexOfDurationString = CursorUtil.getColumnIndexOrThrow(_cursor, "durationString");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          // Pre-sized to the row count; an empty table gives an empty list, never null.
          final List<HomeSubListDto> _result = new ArrayList<HomeSubListDto>(_cursor.getCount());
          // Each row becomes a new HomeSubListDto filled through its setters; nullable text
          // columns are checked for NULL first, numeric ones are read directly.
          while(_cursor.moveToNext()) {
            final HomeSubListDto _item;
            _item = new HomeSubListDto();
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            _item.setPath(_tmpPath);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final long _tmpDateFolder;
            _tmpDateFolder = _cursor.getLong(_cursorIndexOfDateFolder);
            _item.setDateFolder(_tmpDateFolder);
            final int _tmpFileType;
            _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
            _item.setFileType(_tmpFileType);
            final String _tmpDataString;
            if (_cursor.isNull(_cursorIndexOfDataString)) {
              _tmpDataString = null;
            } else {
              _tmpDataString = _cursor.getString(_cursorIndexOfDataString);
            }
            _item.setDataString(_tmpDataString);
            final float _tmpDataFloat;
            // Read as float, the counterpart of bindDouble in the adapter.
            _tmpDataFloat = _cursor.getFloat(_cursorIndexOfDataFloat);
            _item.setDataFloat(_tmpDataFloat);
            final int _tmpIconInt;
            _tmpIconInt = _cursor.getInt(_cursorIndexOfIconInt);
            _item.setIconInt(_tmpIconInt);
            final long _tmpTotalSize;
            _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
            _item.setTotalSize(_tmpTotalSize);
            final long _tmpFreeSize;
            _tmpFreeSize = _cursor.getLong(_cursorIndexOfFreeSize);
            _item.setFreeSize(_tmpFreeSize);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfIconData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfIconData);
            }
            // The icon converter's toOpenMode is the read direction here: it turns the stored
            // String, or null, back into the value given to setIconData.
            _item.setIconData(__iconDataConverter.toOpenMode(_tmp));
            final String _tmpPermissions;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmpPermissions = null;
            } else {
              _tmpPermissions = _cursor.getString(_cursorIndexOfPermissions);
            }
            _item.setPermissions(_tmpPermissions);
            final String _tmpSymlink;
            if (_cursor.isNull(_cursorIndexOfSymlink)) {
              _tmpSymlink = null;
            } else {
              _tmpSymlink = _cursor.getString(_cursorIndexOfSymlink);
            }
            _item.setSymlink(_tmpSymlink);
            final String _tmpSizeString;
            if (_cursor.isNull(_cursorIndexOfSizeString)) {
              _tmpSizeString = null;
            } else {
              _tmpSizeString = _cursor.getString(_cursorIndexOfSizeString);
            }
            _item.setSizeString(_tmpSizeString);
            final boolean _tmpIsDirectory;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDirectory);
            // Any non-zero integer reads back as true; a stored 1 gives true and 0 gives false.
            _tmpIsDirectory = _tmp_1 != 0;
            _item.setDirectory(_tmpIsDirectory);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final long _tmpLongSize;
            _tmpLongSize = _cursor.getLong(_cursorIndexOfLongSize);
            _item.setLongSize(_tmpLongSize);
            final String _tmpDateModification;
            if (_cursor.isNull(_cursorIndexOfDateModification)) {
              _tmpDateModification = null;
            } else {
              _tmpDateModification = _cursor.getString(_cursorIndexOfDateModification);
            }
            _item.setDateModification(_tmpDateModification);
            final boolean _tmpIsShowThumb;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsShowThumb);
            _tmpIsShowThumb = _tmp_2 != 0;
            _item.setShowThumb(_tmpIsShowThumb);
            final int _tmpOpenMode;
            _tmpOpenMode = _cursor.getInt(_cursorIndexOfOpenMode);
            // The stored integer goes back through the open mode converter before it reaches the
            // entry.
            _item.setOpenMode(__openModeDataConverter.toOpenMode(_tmpOpenMode));
            final int _tmpChildSize;
            _tmpChildSize = _cursor.getInt(_cursorIndexOfChildSize);
            _item.setChildSize(_tmpChildSize);
            final String _tmpParentPath;
            if (_cursor.isNull(_cursorIndexOfParentPath)) {
              _tmpParentPath = null;
            } else {
              _tmpParentPath = _cursor.getString(_cursorIndexOfParentPath);
            }
            _item.setParentPath(_tmpParentPath);
            final String _tmpUriString;
            if (_cursor.isNull(_cursorIndexOfUriString)) {
              _tmpUriString = null;
            } else {
              _tmpUriString = _cursor.getString(_cursorIndexOfUriString);
            }
            _item.setUriString(_tmpUriString);
            final String _tmpDurationString;
            if (_cursor.isNull(_cursorIndexOfDurationString)) {
              _tmpDurationString = null;
            } else {
              _tmpDurationString = _cursor.getString(_cursorIndexOfDurationString);
            }
            _item.setDurationString(_tmpDurationString);
            final boolean _tmpIsHidden;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_3 != 0;
            _item.setHidden(_tmpIsHidden);
            final long _tmpFileId;
            _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
            _item.setFileId(_tmpFileId);
            _result.add(_item);
          }
          // The returned list becomes the LiveData's next value.
          return _result;
        } finally {
          // Closes the cursor on success and on error; the statement itself stays acquired for
          // later refreshes.
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is finalized, because every refresh
      // of the LiveData re-runs the same statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same query and mapping as getAllFavoriteFile, but runs once, blocking on the calling thread,
  // and returns the list directly without following later changes.
  @Override
  public List<HomeSubListDto> getAllFavoriteFileNormal() {
    final String _sql = "SELECT * FROM files_favorite ORDER BY name DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails fast if called within a suspending Room transaction, where a blocking query on this
    // thread is not allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDateFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFolder");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfDataString = CursorUtil.getColumnIndexOrThrow(_cursor, "dataString");
      final int _cursorIndexOfDataFloat = CursorUtil.getColumnIndexOrThrow(_cursor, "dataFloat");
      final int _cursorIndexOfIconInt = CursorUtil.getColumnIndexOrThrow(_cursor, "iconInt");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfFreeSize = CursorUtil.getColumnIndexOrThrow(_cursor, "freeSize");
      final int _cursorIndexOfIconData = CursorUtil.getColumnIndexOrThrow(_cursor, "iconData");
      final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
      final int _cursorIndexOfSymlink = CursorUtil.getColumnIndexOrThrow(_cursor, "symlink");
      final int _cursorIndexOfSizeString = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfIsDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirectory");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfLongSize = CursorUtil.getColumnIndexOrThrow(_cursor, "longSize");
      final int _cursorIndexOfDateModification = CursorUtil.getColumnIndexOrThrow(_cursor, "dateModification");
      final int _cursorIndexOfIsShowThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowThumb");
      final int _cursorIndexOfOpenMode = CursorUtil.getColumnIndexOrThrow(_cursor, "openMode");
      final int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
      final int _cursorIndexOfParentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPath");
      final int _cursorIndexOfUriString = CursorUtil.getColumnIndexOrThrow(_cursor, "uriString");
      final int _cursorIndexOfDurationString = CursorUtil.getColumnIndexOrThrow(_cursor, "durationString");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      // Pre-sized to the row count; an empty table yields an empty list.
      final List<HomeSubListDto> _result = new ArrayList<HomeSubListDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HomeSubListDto _item;
        _item = new HomeSubListDto();
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _item.setPath(_tmpPath);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final long _tmpDateFolder;
        _tmpDateFolder = _cursor.getLong(_cursorIndexOfDateFolder);
        _item.setDateFolder(_tmpDateFolder);
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        _item.setFileType(_tmpFileType);
        final String _tmpDataString;
        if (_cursor.isNull(_cursorIndexOfDataString)) {
          _tmpDataString = null;
        } else {
          _tmpDataString = _cursor.getString(_cursorIndexOfDataString);
        }
        _item.setDataString(_tmpDataString);
        final float _tmpDataFloat;
        _tmpDataFloat = _cursor.getFloat(_cursorIndexOfDataFloat);
        _item.setDataFloat(_tmpDataFloat);
        final int _tmpIconInt;
        _tmpIconInt = _cursor.getInt(_cursorIndexOfIconInt);
        _item.setIconInt(_tmpIconInt);
        final long _tmpTotalSize;
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        _item.setTotalSize(_tmpTotalSize);
        final long _tmpFreeSize;
        _tmpFreeSize = _cursor.getLong(_cursorIndexOfFreeSize);
        _item.setFreeSize(_tmpFreeSize);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfIconData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfIconData);
        }
        _item.setIconData(__iconDataConverter.toOpenMode(_tmp));
        final String _tmpPermissions;
        if (_cursor.isNull(_cursorIndexOfPermissions)) {
          _tmpPermissions = null;
        } else {
          _tmpPermissions = _cursor.getString(_cursorIndexOfPermissions);
        }
        _item.setPermissions(_tmpPermissions);
        final String _tmpSymlink;
        if (_cursor.isNull(_cursorIndexOfSymlink)) {
          _tmpSymlink = null;
        } else {
          _tmpSymlink = _cursor.getString(_cursorIndexOfSymlink);
        }
        _item.setSymlink(_tmpSymlink);
        final String _tmpSizeString;
        if (_cursor.isNull(_cursorIndexOfSizeString)) {
          _tmpSizeString = null;
        } else {
          _tmpSizeString = _cursor.getString(_cursorIndexOfSizeString);
        }
        _item.setSizeString(_tmpSizeString);
        final boolean _tmpIsDirectory;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDirectory);
        _tmpIsDirectory = _tmp_1 != 0;
        _item.setDirectory(_tmpIsDirectory);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final long _tmpLongSize;
        _tmpLongSize = _cursor.getLong(_cursorIndexOfLongSize);
        _item.setLongSize(_tmpLongSize);
        final String _tmpDateModification;
        if (_cursor.isNull(_cursorIndexOfDateModification)) {
          _tmpDateModification = null;
        } else {
          _tmpDateModification = _cursor.getString(_cursorIndexOfDateModification);
        }
        _item.setDateModification(_tmpDateModification);
        final boolean _tmpIsShowThumb;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsShowThumb);
        _tmpIsShowThumb = _tmp_2 != 0;
        _item.setShowThumb(_tmpIsShowThumb);
        final int _tmpOpenMode;
        _tmpOpenMode = _cursor.getInt(_cursorIndexOfOpenMode);
        _item.setOpenMode(__openModeDataConverter.toOpenMode(_tmpOpenMode));
        final int _tmpChildSize;
        _tmpChildSize = _cursor.getInt(_cursorIndexOfChildSize);
        _item.setChildSize(_tmpChildSize);
        final String _tmpParentPath;
        if (_cursor.isNull(_cursorIndexOfParentPath)) {
          _tmpParentPath = null;
        } else {
          _tmpParentPath = _cursor.getString(_cursorIndexOfParentPath);
        }
        _item.setParentPath(_tmpParentPath);
        final String _tmpUriString;
        if (_cursor.isNull(_cursorIndexOfUriString)) {
          _tmpUriString = null;
        } else {
          _tmpUriString = _cursor.getString(_cursorIndexOfUriString);
        }
        _item.setUriString(_tmpUriString);
        final String _tmpDurationString;
        if (_cursor.isNull(_cursorIndexOfDurationString)) {
          _tmpDurationString = null;
        } else {
          _tmpDurationString = _cursor.getString(_cursorIndexOfDurationString);
        }
        _item.setDurationString(_tmpDurationString);
        final boolean _tmpIsHidden;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsHidden);
        _tmpIsHidden = _tmp_3 != 0;
        _item.setHidden(_tmpIsHidden);
        final long _tmpFileId;
        _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
        _item.setFileId(_tmpFileId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled statement are released here, since this query is not re-run
      // after the call returns.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns LiveData holding the first row whose path equals the argument, or null when none
  // matches; it refreshes whenever files_favorite changes, so deleting the entry later makes it
  // emit null.
  @Override
  public LiveData<HomeSubListDto> findByPath(final String path) {
    final String _sql = "SELECT * FROM files_favorite WHERE path = ?";
    // Acquired with room for one argument; the path is bound once here and reused on every
    // refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null path binds NULL, and path = NULL matches no row, so the LiveData then always holds
    // null.
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    // Observes only files_favorite, like the list reader, and re-runs the bound query on each
    // change.
    return __db.getInvalidationTracker().createLiveData(new String[]{"files_favorite"}, false, new Callable<HomeSubListDto>() {
      @Override
      public HomeSubListDto call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDateFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFolder");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfDataString = CursorUtil.getColumnIndexOrThrow(_cursor, "dataString");
          final int _cursorIndexOfDataFloat = CursorUtil.getColumnIndexOrThrow(_cursor, "dataFloat");
          final int _cursorIndexOfIconInt = CursorUtil.getColumnIndexOrThrow(_cursor, "iconInt");
          final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
          final int _cursorIndexOfFreeSize = CursorUtil.getColumnIndexOrThrow(_cursor, "freeSize");
          final int _cursorIndexOfIconData = CursorUtil.getColumnIndexOrThrow(_cursor, "iconData");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfSymlink = CursorUtil.getColumnIndexOrThrow(_cursor, "symlink");
          final int _cursorIndexOfSizeString = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfIsDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirectory");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfLongSize = CursorUtil.getColumnIndexOrThrow(_cursor, "longSize");
          final int _cursorIndexOfDateModification = CursorUtil.getColumnIndexOrThrow(_cursor, "dateModification");
          final int _cursorIndexOfIsShowThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowThumb");
          final int _cursorIndexOfOpenMode = CursorUtil.getColumnIndexOrThrow(_cursor, "openMode");
          final int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
          final int _cursorIndexOfParentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPath");
          final int _cursorIndexOfUriString = CursorUtil.getColumnIndexOrThrow(_cursor, "uriString");
          final int _cursorIndexOfDurationString = CursorUtil.getColumnIndexOrThrow(_cursor, "durationString");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final HomeSubListDto _result;
          // Only the first matching row is mapped; any further rows with the same path are
          // ignored.
          if(_cursor.moveToFirst()) {
            _result = new HomeSubListDto();
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            _result.setPath(_tmpPath);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final long _tmpDateFolder;
            _tmpDateFolder = _cursor.getLong(_cursorIndexOfDateFolder);
            _result.setDateFolder(_tmpDateFolder);
            final int _tmpFileType;
            _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
            _result.setFileType(_tmpFileType);
            final String _tmpDataString;
            if (_cursor.isNull(_cursorIndexOfDataString)) {
              _tmpDataString = null;
            } else {
              _tmpDataString = _cursor.getString(_cursorIndexOfDataString);
            }
            _result.setDataString(_tmpDataString);
            final float _tmpDataFloat;
            _tmpDataFloat = _cursor.getFloat(_cursorIndexOfDataFloat);
            _result.setDataFloat(_tmpDataFloat);
            final int _tmpIconInt;
            _tmpIconInt = _cursor.getInt(_cursorIndexOfIconInt);
            _result.setIconInt(_tmpIconInt);
            final long _tmpTotalSize;
            _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
            _result.setTotalSize(_tmpTotalSize);
            final long _tmpFreeSize;
            _tmpFreeSize = _cursor.getLong(_cursorIndexOfFreeSize);
            _result.setFreeSize(_tmpFreeSize);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfIconData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfIconData);
            }
            _result.setIconData(__iconDataConverter.toOpenMode(_tmp));
            final String _tmpPermissions;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmpPermissions = null;
            } else {
              _tmpPermissions = _cursor.getString(_cursorIndexOfPermissions);
            }
            _result.setPermissions(_tmpPermissions);
            final String _tmpSymlink;
            if (_cursor.isNull(_cursorIndexOfSymlink)) {
              _tmpSymlink = null;
            } else {
              _tmpSymlink = _cursor.getString(_cursorIndexOfSymlink);
            }
            _result.setSymlink(_tmpSymlink);
            final String _tmpSizeString;
            if (_cursor.isNull(_cursorIndexOfSizeString)) {
              _tmpSizeString = null;
            } else {
              _tmpSizeString = _cursor.getString(_cursorIndexOfSizeString);
            }
            _result.setSizeString(_tmpSizeString);
            final boolean _tmpIsDirectory;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDirectory);
            _tmpIsDirectory = _tmp_1 != 0;
            _result.setDirectory(_tmpIsDirectory);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _result.setDate(_tmpDate);
            final long _tmpLongSize;
            _tmpLongSize = _cursor.getLong(_cursorIndexOfLongSize);
            _result.setLongSize(_tmpLongSize);
            final String _tmpDateModification;
            if (_cursor.isNull(_cursorIndexOfDateModification)) {
              _tmpDateModification = null;
            } else {
              _tmpDateModification = _cursor.getString(_cursorIndexOfDateModification);
            }
            _result.setDateModification(_tmpDateModification);
            final boolean _tmpIsShowThumb;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsShowThumb);
            _tmpIsShowThumb = _tmp_2 != 0;
            _result.setShowThumb(_tmpIsShowThumb);
            final int _tmpOpenMode;
            _tmpOpenMode = _cursor.getInt(_cursorIndexOfOpenMode);
            _result.setOpenMode(__openModeDataConverter.toOpenMode(_tmpOpenMode));
            final int _tmpChildSize;
            _tmpChildSize = _cursor.getInt(_cursorIndexOfChildSize);
            _result.setChildSize(_tmpChildSize);
            final String _tmpParentPath;
            if (_cursor.isNull(_cursorIndexOfParentPath)) {
              _tmpParentPath = null;
            } else {
              _tmpParentPath = _cursor.getString(_cursorIndexOfParentPath);
            }
            _result.setParentPath(_tmpParentPath);
            final String _tmpUriString;
            if (_cursor.isNull(_cursorIndexOfUriString)) {
              _tmpUriString = null;
            } else {
              _tmpUriString = _cursor.getString(_cursorIndexOfUriString);
            }
            _result.setUriString(_tmpUriString);
            final String _tmpDurationString;
            if (_cursor.isNull(_cursorIndexOfDurationString)) {
              _tmpDurationString = null;
            } else {
              _tmpDurationString = _cursor.getString(_cursorIndexOfDurationString);
            }
            _result.setDurationString(_tmpDurationString);
            final boolean _tmpIsHidden;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_3 != 0;
            _result.setHidden(_tmpIsHidden);
            final long _tmpFileId;
            _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
            _result.setFileId(_tmpFileId);
          } else {
            // No matching row yields a null value rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The one-argument statement is held for the LiveData's lifetime and released only when this
      // callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list; the two converters this class uses are built in its own fields rather
  // than supplied from elsewhere.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
