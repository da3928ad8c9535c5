/*
 * Supplies the shared statement that sets block_time for one address: slot 1 is the new time and
 * slot 2 is the address.
 */
package com.galvozo.devicemanager.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateBlockTimeQuery extends SharedSQLiteStatement {
  public UpdateBlockTimeQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "UPDATE block_record SET block_time = ? WHERE address = ?";
    return _query;
  }
}
