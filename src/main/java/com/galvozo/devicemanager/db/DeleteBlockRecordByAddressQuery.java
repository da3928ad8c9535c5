/*
 * Supplies the shared statement that deletes the block_record row whose address matches its single
 * argument slot.
 */
package com.galvozo.devicemanager.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteBlockRecordByAddressQuery extends SharedSQLiteStatement {
  public DeleteBlockRecordByAddressQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM block_record WHERE address = ?";
    return _query;
  }
}
