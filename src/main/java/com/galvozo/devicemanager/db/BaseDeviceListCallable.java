/*
 * Runs the select-all device query on the owning DAO's database and turns every cursor row into a
 * BaseDevice for the LiveData that the DAO returns. The same query object is used on every run,
 * because the LiveData may call this many times. For that reason it is released only when this
 * object is finalized.
 */
package com.galvozo.devicemanager.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class BaseDeviceListCallable implements Callable<List<BaseDevice>> {
  public final BaseDeviceDao_Impl owner;

  public final RoomSQLiteQuery query;

  public BaseDeviceListCallable(final BaseDeviceDao_Impl owner, final RoomSQLiteQuery _statement) {
    this.owner = owner;
    this.query = _statement;
  }

  @Override
  public final List<BaseDevice> call() {
    final Cursor _cursor = DBUtil.query(owner.__db, query, false);
    try {
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRandom = CursorUtil.getColumnIndexOrThrow(_cursor, "random");
      // Sized to the row count, so five rows give a capacity of five and no regrowth; an empty
      // table returns an empty list, never null.
      final List<BaseDevice> _result = new ArrayList<BaseDevice>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BaseDevice _item;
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
        _item = new BaseDevice(_tmpAddress,_tmpName,_tmpRandom);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed here; the query stays bound and ready for the next call.
      _cursor.close();
    }
  }

  @Override
  public final void finalize() {
    query.release();
  }
}
