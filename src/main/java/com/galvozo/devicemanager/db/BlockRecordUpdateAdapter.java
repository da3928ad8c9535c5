/*
 * Binds a BlockRecord to an update of the block_record row with the same address, rewriting both
 * columns. OR REPLACE removes a clashing row instead of aborting.
 */
package com.galvozo.devicemanager.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BlockRecordUpdateAdapter extends EntityDeletionOrUpdateAdapter<BlockRecord> {
  public BlockRecordUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "UPDATE OR REPLACE `block_record` SET `address` = ?,`block_time` = ? WHERE `address` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, BlockRecord entity) {
    if (entity.getAddress() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getAddress());
    }
    statement.bindLong(2, entity.getBlockTime());
    // The WHERE key repeats the address from slot 1, so this path cannot change an address, and a
    // null address matches no row.
    if (entity.getAddress() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getAddress());
    }
  }
}
