// Stand-in for the Lorvevel chip SDK link layer (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.liblinker.physical.gatt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.lorvevel.liblinker.model.GattLinkParam;

/** One GATT operation queued by GattController; operations run one at a time. */
public final class GattTask {
    public enum TaskType {
        CONNECT,
        DISCONNECT,
        DISCOVER_SERVICES,
        INITIALIZE_TXRX,
        SET_MTU,
        SET_CONNECTION_PRIORITY,
        SET_NOTIFICATION,
        WRITE_CHARACTERISTIC,
        WRITE_DESCRIPTOR,
        READ_CHARACTERISTIC,
        READ_REMOTE_RSSI
    }

    private static final int DEFAULT_TIMEOUT_MS = 5000;
    private static final int CONNECT_TIMEOUT_MS = 30000;

    private final TaskType type;
    private final BluetoothGatt gatt;
    private ConnectParam connectParam;
    private GattLinkParam gattLinkParam;
    private MtuParam mtuParam;
    private ConnectionPriorityParam connectionPriorityParam;
    private NotificationParam notificationParam;
    private WriteCharacteristicParam writeCharacteristicParam;
    private WriteDescriptorParam writeDescriptorParam;
    private ReadCharacteristicParam readCharacteristicParam;
    private int timeoutMs = DEFAULT_TIMEOUT_MS;
    private int retryCount = 0;
    private int maxRetryCount = 0;

    private GattTask(TaskType type, BluetoothGatt gatt) {
        this.type = type;
        this.gatt = gatt;
    }

    public static GattTask createConnectTask(BluetoothDevice device, int transport) {
        GattTask task = new GattTask(TaskType.CONNECT, null);
        task.connectParam = new ConnectParam(device, transport);
        task.timeoutMs = CONNECT_TIMEOUT_MS;
        return task;
    }

    public static GattTask createDisconnectTask(BluetoothGatt gatt) {
        return new GattTask(TaskType.DISCONNECT, gatt);
    }

    public static GattTask createDiscoverServiceTask(BluetoothGatt gatt) {
        GattTask task = new GattTask(TaskType.DISCOVER_SERVICES, gatt);
        task.maxRetryCount = 2;
        return task;
    }

    public static GattTask createInitTxRxTask(BluetoothGatt gatt, GattLinkParam gattLinkParam) {
        GattTask task = new GattTask(TaskType.INITIALIZE_TXRX, gatt);
        task.gattLinkParam = gattLinkParam;
        task.maxRetryCount = 2;
        return task;
    }

    public static GattTask createSetMtuTask(BluetoothGatt gatt, int mtu) {
        GattTask task = new GattTask(TaskType.SET_MTU, gatt);
        task.mtuParam = new MtuParam(mtu);
        return task;
    }

    public static GattTask createSetConnectionPriorityTask(BluetoothGatt gatt, int priority) {
        GattTask task = new GattTask(TaskType.SET_CONNECTION_PRIORITY, gatt);
        task.connectionPriorityParam = new ConnectionPriorityParam(priority);
        return task;
    }

    public static GattTask createSetNotificationTask(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, boolean enabled) {
        GattTask task = new GattTask(TaskType.SET_NOTIFICATION, gatt);
        task.notificationParam = new NotificationParam(gatt, characteristic, enabled);
        return task;
    }

    public static GattTask createWriteCharacteristicTask(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] data) {
        GattTask task = new GattTask(TaskType.WRITE_CHARACTERISTIC, gatt);
        task.writeCharacteristicParam = new WriteCharacteristicParam(characteristic, data);
        task.maxRetryCount = 2;
        return task;
    }

    public static GattTask createWriteDescriptorTask(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, java.util.UUID uuid, byte[] value) {
        GattTask task = new GattTask(TaskType.WRITE_DESCRIPTOR, gatt);
        task.writeDescriptorParam = new WriteDescriptorParam(characteristic, uuid, value);
        return task;
    }

    public static GattTask createReadCharacteristicTask(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        GattTask task = new GattTask(TaskType.READ_CHARACTERISTIC, gatt);
        task.readCharacteristicParam = new ReadCharacteristicParam(characteristic);
        return task;
    }

    public static GattTask createReadRemoteRssiTask(BluetoothGatt gatt) {
        return new GattTask(TaskType.READ_REMOTE_RSSI, gatt);
    }

    public TaskType getType() { return type; }

    public BluetoothGatt getGatt() { return gatt; }

    public ConnectParam getConnectParam() { return connectParam; }

    public GattLinkParam getGattLinkParam() { return gattLinkParam; }

    public MtuParam getMtuParam() { return mtuParam; }

    public ConnectionPriorityParam getConnectionPriorityParam() { return connectionPriorityParam; }

    public NotificationParam getNotificationParam() { return notificationParam; }

    public WriteCharacteristicParam getWriteCharacteristicParam() { return writeCharacteristicParam; }

    public WriteDescriptorParam getWriteDescriptorParam() { return writeDescriptorParam; }

    public ReadCharacteristicParam getReadCharacteristicParam() { return readCharacteristicParam; }

    public int getTimeoutMs() { return timeoutMs; }

    public void setTimeoutMs(int timeoutMs) { this.timeoutMs = timeoutMs; }

    public int getRetryCount() { return retryCount; }

    public void setRetryCount(int retryCount) { this.retryCount = retryCount; }

    public int getMaxRetryCount() { return maxRetryCount; }
}
