/*
 * Supplies the shared statement that deletes the base_device row whose address matches its single
 * argument slot.
 */
package com.galvozo.devicemanager.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteBaseDeviceByAddressQuery extends SharedSQLiteStatement {
  public DeleteBaseDeviceByAddressQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM base_device WHERE address = ?";
    return _query;
  }
}
