/*
 * Supplies and binds the statement that deletes one block_record row by the entity's address; only
 * the address is read, so block_time has no effect on which row goes.
 */
package com.galvozo.devicemanager.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BlockRecordDeletionAdapter extends EntityDeletionOrUpdateAdapter<BlockRecord> {
  public BlockRecordDeletionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `block_record` WHERE `address` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, BlockRecord entity) {
    if (entity.getAddress() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getAddress());
    }
  }
}
