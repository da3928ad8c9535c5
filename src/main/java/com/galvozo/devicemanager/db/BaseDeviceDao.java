/*
 * Declares storage operations on saved devices by address: insert, update, delete by entity, by
 * address or all, plus an observable list and a single lookup.
 */
package com.galvozo.devicemanager.db;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * 设备存储数据访问对象
 */
public interface BaseDeviceDao {
    void insertBaseDevice(BaseDevice device);

    void updateBaseDevice(BaseDevice device);

    void deleteBaseDevice(BaseDevice device);

    void deleteBaseDevice(String address);

    void deleteAll();

    LiveData<List<BaseDevice>> getBaseDevices();

    BaseDevice getBaseDevice(String address);
}
