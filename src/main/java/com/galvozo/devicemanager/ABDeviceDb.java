package com.galvozo.devicemanager;

import android.os.Handler;
import android.os.Looper;

import androidx.room.RoomDatabase;

import com.galvozo.devicemanager.db.BaseDeviceDao;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * ABDeviceDb
 * 设备连接记录表相关操作
 */
public abstract class ABDeviceDb extends RoomDatabase {

    /**
     * Unlike ABBlockDb's public pool, this class's executor is private and separate, and it is
     * also sized to the core count.
     */
    public abstract BaseDeviceDao baseDeviceDao();

    // 将单例实例定义为 ABDeviceDb 类型
    public static volatile ABDeviceDb instance;

    // use a thread pool
    private static final ExecutorService executor =
            Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
    // Handler bound to the main thread
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Callback interface
    public interface Callback<T> {
        void onComplete(T result);
    }


}
