/*
 * Implements the device store on a Room database over the base_device table, whose columns are
 * address, name and random. Each write runs in its own transaction, which is committed only when
 * the statement finishes without an exception and is otherwise rolled back. Reads turn cursor rows
 * back into BaseDevice objects. Shared statements are built once in the constructor and reused by
 * every call. Each lookup instead takes a pooled query and returns it when done.
 */
package com.galvozo.devicemanager.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class BaseDeviceDao_Impl implements BaseDeviceDao {
  /**
   * Database that every adapter and statement below is bound to; BaseDeviceListCallable also reads
   * it to run its query.
   */
  public final RoomDatabase __db;

  public final BaseDeviceInsertionAdapter __baseDeviceInsertionAdapter;

  public final BaseDeviceDeletionAdapter __baseDeviceDeletionAdapter;

  public final BaseDeviceUpdateAdapter __baseDeviceUpdateAdapter;

  /**
   * Shared compiled statement: each call acquires it, binds it and releases it in a finally block,
   * so it is never held between calls.
   */
  public final DeleteBaseDeviceByAddressQuery __deleteBaseDeviceByAddressQuery;

  public final DeleteAllBaseDevicesQuery __deleteAllBaseDevicesQuery;

  public BaseDeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__baseDeviceInsertionAdapter = new BaseDeviceInsertionAdapter(__db);
    this.__baseDeviceDeletionAdapter = new BaseDeviceDeletionAdapter(__db);
    this.__baseDeviceUpdateAdapter = new BaseDeviceUpdateAdapter(__db);
    this.__deleteBaseDeviceByAddressQuery = new DeleteBaseDeviceByAddressQuery(__db);
    this.__deleteAllBaseDevicesQuery = new DeleteAllBaseDevicesQuery(__db);
  }

  @Override
  public void insertBaseDevice(final BaseDevice device) {
    // Fails fast if called inside a suspending transaction, because a blocking transaction is
    // opened next.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __baseDeviceInsertionAdapter.insert(device);
      // Without this mark, endTransaction in the finally block rolls the insert back, so an
      // exception from the adapter leaves the table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBaseDevice(final BaseDevice device) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Changes the row whose address equals the device's address; when no row matches, nothing
      // changes and no error is raised.
      __baseDeviceUpdateAdapter.handle(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBaseDevice(final BaseDevice device) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __baseDeviceDeletionAdapter.handle(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBaseDevice(final String address) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteBaseDeviceByAddressQuery.acquire();
    int _argIndex = 1;
    // A null address is bound as SQL NULL, and since address = NULL is never true, a null address
    // deletes nothing.
    if (address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, address);
    }
    // The argument is bound before the transaction opens; the finally block releases the statement
    // even if the delete throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteBaseDeviceByAddressQuery.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteAllBaseDevicesQuery.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteAllBaseDevicesQuery.release(_stmt);
    }
  }

  @Override
  public LiveData<List<BaseDevice>> getBaseDevices() {
    // The LiveData reruns the callable whenever base_device is invalidated while it is observed,
    // so observers receive a fresh list after writes to that table.
    final String _sql = "SELECT * FROM base_device";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final InvalidationTracker _tracker = __db.getInvalidationTracker();
    final String[] _tableNames = {"base_device"};
    final BaseDeviceListCallable _callable = new BaseDeviceListCallable(this, _statement);
    // false means the callable does not run inside a transaction; the query is not released here
    // because the callable reuses it on every run.
    return _tracker.createLiveData(_tableNames, false, _callable);
  }

  @Override
  public BaseDevice getBaseDevice(final String address) {
    final String _sql = "SELECT * FROM base_device WHERE address = ?";
    // Takes a pooled query with one argument slot; the finally block returns it to the pool after
    // the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Throws if a column is missing from the result, rather than reading a wrong index.
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRandom = CursorUtil.getColumnIndexOrThrow(_cursor, "random");
      final BaseDevice _result;
      // Only the first row is read; with no match, including a null address, the method returns
      // null.
      if (_cursor.moveToFirst()) {
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final byte[] _tmpRandom;
        if (_cursor.isNull(_cursorIndexOfRandom)) {
          _tmpRandom = null;
        } else {
          _tmpRandom = _cursor.getBlob(_cursorIndexOfRandom);
        }
        _result = new BaseDevice(_tmpAddress,_tmpName,_tmpRandom);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: every column maps directly to a string or a byte array, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
