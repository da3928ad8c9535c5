/*
 * Implements block-record storage on a Room database over the block_record table, which holds an
 * address and a block_time number. Each write runs in its own transaction and is committed only
 * when the statement finishes; an exception rolls it back. Shared statements built once in the
 * constructor are acquired, bound and released on every call. The lookup takes a pooled query and
 * returns it after its cursor is closed.
 */
package com.galvozo.devicemanager.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class BlockRecordDao_Impl implements BlockRecordDao {
  public final RoomDatabase __db;

  public final BlockRecordInsertionAdapter __blockRecordInsertionAdapter;

  public final BlockRecordDeletionAdapter __blockRecordDeletionAdapter;

  public final BlockRecordUpdateAdapter __blockRecordUpdateAdapter;

  public final DeleteBlockRecordByAddressQuery __deleteBlockRecordByAddressQuery;

  public final DeleteAllBlockRecordsQuery __deleteAllBlockRecordsQuery;

  /**
   * Statement that changes only block_time for one address; updateBlockTime uses it.
   */
  public final UpdateBlockTimeQuery __updateBlockTimeQuery;

  public BlockRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__blockRecordInsertionAdapter = new BlockRecordInsertionAdapter(__db);
    this.__blockRecordDeletionAdapter = new BlockRecordDeletionAdapter(__db);
    this.__blockRecordUpdateAdapter = new BlockRecordUpdateAdapter(__db);
    this.__deleteBlockRecordByAddressQuery = new DeleteBlockRecordByAddressQuery(__db);
    this.__deleteAllBlockRecordsQuery = new DeleteAllBlockRecordsQuery(__db);
    this.__updateBlockTimeQuery = new UpdateBlockTimeQuery(__db);
  }

  @Override
  public void insertBlockRecord(final BlockRecord record) {
    // Fails fast if called inside a suspending transaction, because a blocking transaction is
    // opened next.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because the insert uses OR REPLACE, a record that clashes on a uniqueness constraint
      // overwrites the old row instead of failing.
      __blockRecordInsertionAdapter.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBlockRecord(final BlockRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches by the record's own address; a record that has no stored row changes nothing.
      __blockRecordUpdateAdapter.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBlockRecord(final BlockRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __blockRecordDeletionAdapter.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBlockRecord(final String address) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteBlockRecordByAddressQuery.acquire();
    int _argIndex = 1;
    // Null is bound as SQL NULL, and address = ? never matches it, so a null address deletes no
    // row.
    if (address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, address);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, on success or failure, so the shared statement is
      // free for the next call.
      __deleteBlockRecordByAddressQuery.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Binds nothing: the statement has no argument slots and empties the whole table.
    final SupportSQLiteStatement _stmt = __deleteAllBlockRecordsQuery.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteAllBlockRecordsQuery.release(_stmt);
    }
  }

  @Override
  public BlockRecord getBlockRecord(final String address) {
    final String _sql = "SELECT * FROM block_record WHERE address = ?";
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
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBlockTime = CursorUtil.getColumnIndexOrThrow(_cursor, "block_time");
      final BlockRecord _result;
      // Only the first matching row is read; no match, or a null address, returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final long _tmpBlockTime;
        // block_time is read without a null check, unlike address.
        _tmpBlockTime = _cursor.getLong(_cursorIndexOfBlockTime);
        _result = new BlockRecord(_tmpAddress,_tmpBlockTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateBlockTime(final String address, final long blockTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateBlockTimeQuery.acquire();
    int _argIndex = 1;
    // Slots follow the order of the SQL text: block_time goes first, then the address in the WHERE
    // clause.
    _stmt.bindLong(_argIndex, blockTime);
    _argIndex = 2;
    if (address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, address);
    }
    __db.beginTransaction();
    try {
      // Number of rows changed: for example, 1 when a record for the address exists, and 0 when
      // none does or the address is null.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __updateBlockTimeQuery.release(_stmt);
    }
  }

  /**
   * Returns an empty list: both columns map to a string or a long, so no type converters are
   * needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
