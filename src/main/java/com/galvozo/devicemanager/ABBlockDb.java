/*
 * Room database for block records, each pairing a device id with a block time, kept as one
 * process-wide instance built on first use. Callers either use the synchronous methods ending in
 * 2, which go straight to the DAO on the calling thread, or the Async methods. The Async methods
 * wrap the same arguments in a task object with an integer selector and queue it on a static fixed
 * thread pool sized to the CPU count.
 */
package com.galvozo.devicemanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.galvozo.devicemanager.db.BlockRecord;
import com.galvozo.devicemanager.db.BlockRecordDao;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;


/**
 * ABBlockDb
 * 屏蔽设备数据表相关操作
 */
public abstract class ABBlockDb extends RoomDatabase {

    /**
     * Double-checked locking: the outer check skips the lock once the database is built, and the
     * inner check stops two racing threads from each building one. The volatile field makes the
     * built instance visible to other threads. The application context is used so the singleton
     * holds no Activity.
     */
    public static ABBlockDb getInstance(Context context) {
        if (instance == null) {
            synchronized (ABBlockDb.class) {
                if (instance == null) {
                    RoomDatabase.Builder<ABBlockDb> builder = Room.databaseBuilder(
                            context.getApplicationContext(),
                            ABBlockDb.class,
                            "ab_block_database.db"
                    );

                    // Lets the synchronous methods run on the main thread without Room throwing.
                    builder.allowMainThreadQueries();

                    instance = builder.build();
                }
            }
        }
        return instance;
    }

    public abstract BlockRecordDao blockRecordDao();

    // 将单例实例定义为 ABBlockDb 类型
    public static volatile ABBlockDb instance;

    // use a thread pool
    public static final ExecutorService executor =
            Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
    // Handler bound to the main thread
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Callback interface
    public interface Callback<T> {
        void onComplete(T result);
    }

    // Asynchronously update blockTime
    public final void updateBlockTimeAsync(String deviceId, long blockTime) {
        executor.execute(new DbTask(this, deviceId, blockTime, 0));
    }

    // Asynchronously inserting block records
    public final void insertBlockRecordAsync(String deviceId, long blockTime) {
        executor.execute(new DbTask(this, deviceId, blockTime, 1));
    }

    // Asynchronous deletion of block records
    public final void deleteBlockRecordAsync(String deviceId) {
        executor.execute(new TaskRunnable(0, this, deviceId));
    }

    // 同步方法
    public final void updateBlockTime2(String deviceId, long blockTime) {
        BlockRecordDao dao = blockRecordDao();
        dao.updateBlockTime(deviceId, blockTime);
    }

    // 同步方法
    public final void insertBlockRecord2(String deviceId, long blockTime) {
        BlockRecordDao dao = blockRecordDao();
        dao.insertBlockRecord(new BlockRecord(deviceId, blockTime));
    }
    // 同步方法
    public final void deleteBlockRecord2(String deviceId) {
        BlockRecordDao dao = blockRecordDao();
        dao.deleteBlockRecord(deviceId);
    }
}
