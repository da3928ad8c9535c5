/*
 * Binds a BlockRecord to the insert for block_record. If the new row breaks a uniqueness
 * constraint, it replaces the old row instead of failing.
 */
package com.galvozo.devicemanager.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BlockRecordInsertionAdapter extends EntityInsertionAdapter<BlockRecord> {
  public BlockRecordInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `block_record` (`address`,`block_time`) VALUES (?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, BlockRecord entity) {
    if (entity.getAddress() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getAddress());
    }
    // block_time is a primitive long, so it is always bound as a number and never as NULL.
    statement.bindLong(2, entity.getBlockTime());
  }
}
