/*
 * Supplies and binds the statement that deletes one base_device row by the entity's address; only
 * the address is read, so the passed device's other fields have no effect.
 */
package com.galvozo.devicemanager.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BaseDeviceDeletionAdapter extends EntityDeletionOrUpdateAdapter<BaseDevice> {
  public BaseDeviceDeletionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `base_device` WHERE `address` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, BaseDevice entity) {
    if (entity.getAddress() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getAddress());
    }
  }
}
