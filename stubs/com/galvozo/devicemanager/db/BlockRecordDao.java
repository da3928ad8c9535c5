// Stand-in for the headset vendor's SDK (galvozo device manager; vendor code no registry serves), written from its callers in this tree.
package com.galvozo.devicemanager.db;

/** DAO of block_record; the tree's BlockRecordDao_Impl implements it. */
public interface BlockRecordDao {
    void insertBlockRecord(BlockRecord record);

    void updateBlockRecord(BlockRecord record);

    void deleteBlockRecord(BlockRecord record);

    void deleteBlockRecord(String address);

    void deleteAll();

    BlockRecord getBlockRecord(String address);

    int updateBlockTime(String address, long blockTime);
}
