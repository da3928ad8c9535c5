/*
 * Supplies the shared statement that empties block_record; it takes no arguments, and
 * BlockRecordDao_Impl.deleteAll runs it.
 */
package com.galvozo.devicemanager.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllBlockRecordsQuery extends SharedSQLiteStatement {
  public DeleteAllBlockRecordsQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM block_record";
    return _query;
  }
}
