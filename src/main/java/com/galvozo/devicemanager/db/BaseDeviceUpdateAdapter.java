/*
 * Binds a BaseDevice to an update of the base_device row with the same address, rewriting all
 * three columns.
 */
package com.galvozo.devicemanager.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BaseDeviceUpdateAdapter extends EntityDeletionOrUpdateAdapter<BaseDevice> {
  public BaseDeviceUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // OR REPLACE makes a uniqueness conflict remove the clashing row instead of aborting the
    // update.
    return "UPDATE OR REPLACE `base_device` SET `address` = ?,`name` = ?,`random` = ? WHERE `address` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, BaseDevice entity) {
    if (entity.getAddress() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getAddress());
    }
    if (entity.getName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getName());
    }
    if (entity.getRandom() == null) {
      statement.bindNull(3);
    } else {
      statement.bindBlob(3, entity.getRandom());
    }
    // The WHERE key gets the same address as slot 1, so this path cannot change a device's
    // address; a null address matches no row.
    if (entity.getAddress() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getAddress());
    }
  }
}
