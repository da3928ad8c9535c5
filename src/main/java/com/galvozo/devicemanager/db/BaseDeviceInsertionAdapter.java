/*
 * Binds a BaseDevice to the insert for base_device, writing address, name and random to slots 1 to
 * 3 in that order and binding nulls as SQL NULL.
 */
package com.galvozo.devicemanager.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BaseDeviceInsertionAdapter extends EntityInsertionAdapter<BaseDevice> {
  public BaseDeviceInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // OR REPLACE: if the new row breaks a uniqueness constraint, the clashing row is removed and
    // replaced instead of the insert failing.
    return "INSERT OR REPLACE INTO `base_device` (`address`,`name`,`random`) VALUES (?,?,?)";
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
  }
}
