/*
 * Holds a deferred write to an ABBlockDb. The key and timestamp are captured at construction and
 * applied when run executes, so the write can be posted to a handler or an executor.
 */
package com.galvozo.devicemanager;

public final class DbTask implements Runnable {

    public static final int TYPE_UPDATE_BLOCK = 0;

    public final int kind;
    public final ABBlockDb database;
    public final String key;
    public final long timeMillis;

    public DbTask(ABBlockDb database, String key, long timeMillis, int kind) {
        this.kind = kind;
        this.database = database;
        this.key = key;
        this.timeMillis = timeMillis;
    }

    @Override
    public final void run() {
        // TYPE_UPDATE_BLOCK calls updateBlockTime2. Every other kind falls through to
        // insertBlockRecord2, so an unknown kind inserts a record rather than failing.
        switch(this.kind) {
            case TYPE_UPDATE_BLOCK:
                database.updateBlockTime2(key, timeMillis);
                return;
            default:
                database.insertBlockRecord2(key, timeMillis);
                return;
        }
    }
}
