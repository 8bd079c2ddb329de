/*
 * Carries out CloudAccountDao against the RoomDatabase it is given. Each write reuses a prepared
 * statement, from the insertion adapter or a SharedSQLiteStatement, and runs it in a transaction.
 * Reads share read, which maps cursor rows to CloudAccountDto in the order of COLUMNS. The
 * LiveData queries register cloud_account with the database's invalidation tracker, so their
 * callable runs again after each write to that table through this database.
 */
package com.welnoren.file.explorer.manager.base.model.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welnoren.file.explorer.manager.base.model.CloudAccountDto;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Room DAO for the cloud_account table, in the form of Room's generated code. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CloudAccountDao_Impl implements CloudAccountDao {
  // index[k] in read belongs to COLUMNS[k], and the insert binds the same order, so a new column
  // must go at the same position in all three places.
  private static final String[] COLUMNS = {"email", "personId", "firstName", "lastName", "displayName", "authCode", "googleIdToken2", "photoUrl"};

  private final RoomDatabase __db;
  private final EntityInsertionAdapter<CloudAccountDto> __insertionAdapter;
  private final SharedSQLiteStatement __preparedStmtOfDelete;
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  public CloudAccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<CloudAccountDto>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `cloud_account` (`email`,`personId`,`firstName`,`lastName`,`displayName`,`authCode`,`googleIdToken2`,`photoUrl`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CloudAccountDto value) {
        // Values follow the placeholder order of createQuery. SQLite parameters count from 1,
        // hence i + 1, and null fields are bound as SQL NULL rather than passed to bindString.
        String[] values = {value.getEmail(), value.getPersonId(), value.getFirstName(), value.getLastName(),
            value.getDisplayName(), value.getAuthCode(), value.getGoogleIdToken2(), value.getPhotoUrl()};
        for (int i = 0; i < values.length; i++) {
          if (values[i] == null) {
            stmt.bindNull(i + 1);
          } else {
            stmt.bindString(i + 1, values[i]);
          }
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM cloud_account WHERE email = ?";
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE cloud_account SET displayName = ? WHERE email = ?";
      }
    };
  }

  @Override
  public void insert(CloudAccountDto account) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapter.insert(account);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(String email) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and released in finally, after
    // endTransaction, so the next delete can reuse it even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindString(1, email);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void update(String newName, String email) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    // newName fills the first placeholder and email the second; swapping them would match the
    // wrong row.
    _stmt.bindString(1, newName);
    _stmt.bindString(2, email);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public LiveData<CloudAccountDto> findByEmail(String email) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cloud_account WHERE email = ?", 1);
    _statement.bindString(1, email);
    // The callable does not run here; the LiveData runs it while observed and again after each
    // change to cloud_account. false means it does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"cloud_account"}, false, new Callable<CloudAccountDto>() {
      @Override
      public CloudAccountDto call() {
        List<CloudAccountDto> rows = read(_statement);
        // No matching row gives null; email is the primary key, so at most one row can match.
        return rows.isEmpty() ? null : rows.get(0);
      }

      // The bound query must outlive every rerun of the callable, so it is released only when the
      // callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Boolean> checkExistAccount(String email) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM cloud_account WHERE email = ?)", 1);
    _statement.bindString(1, email);
    return __db.getInvalidationTracker().createLiveData(new String[] {"cloud_account"}, false, new Callable<Boolean>() {
      @Override
      public Boolean call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // EXISTS yields one row holding 0 or 1, and an empty cursor also counts as false.
          return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<CloudAccountDto> getAllNormal() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cloud_account", 0);
    __db.assertNotSuspendingTransaction();
    try {
      return read(_statement);
    } finally {
      _statement.release();
    }
  }

  // Reads every row of the query into a list sized from the cursor count, and closes the cursor
  // even when mapping throws.
  private List<CloudAccountDto> read(RoomSQLiteQuery statement) {
    final Cursor _cursor = DBUtil.query(__db, statement, false, null);
    try {
      final List<CloudAccountDto> _result = new ArrayList<>(_cursor.getCount());
      final int[] index = new int[COLUMNS.length];
      for (int i = 0; i < COLUMNS.length; i++) {
        index[i] = _cursor.getColumnIndexOrThrow(COLUMNS[i]);
      }
      while (_cursor.moveToNext()) {
        final CloudAccountDto item = new CloudAccountDto();
        // email is read without a null check because the schema declares it NOT NULL as the
        // primary key; every other column may hold NULL.
        item.setEmail(_cursor.getString(index[0]));
        item.setPersonId(_cursor.isNull(index[1]) ? null : _cursor.getString(index[1]));
        item.setFirstName(_cursor.isNull(index[2]) ? null : _cursor.getString(index[2]));
        item.setLastName(_cursor.isNull(index[3]) ? null : _cursor.getString(index[3]));
        item.setDisplayName(_cursor.isNull(index[4]) ? null : _cursor.getString(index[4]));
        item.setAuthCode(_cursor.isNull(index[5]) ? null : _cursor.getString(index[5]));
        item.setGoogleIdToken2(_cursor.isNull(index[6]) ? null : _cursor.getString(index[6]));
        item.setPhotoUrl(_cursor.isNull(index[7]) ? null : _cursor.getString(index[7]));
        _result.add(item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
