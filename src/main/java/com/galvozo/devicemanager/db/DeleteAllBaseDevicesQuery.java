/*
 * Supplies the shared statement that empties base_device; it takes no arguments, and the DAO's
 * deleteAll runs it.
 */
package com.galvozo.devicemanager.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllBaseDevicesQuery extends SharedSQLiteStatement {
  public DeleteAllBaseDevicesQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM base_device";
    return _query;
  }
}
