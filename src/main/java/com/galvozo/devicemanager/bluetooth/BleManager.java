/*
 * Manages one BLE GATT link to a device. open starts the connection, and GattCallback drives
 * service discovery, after which initCharacteristics subscribes to DATA IN notifications. The
 * resulting descriptor write leads to an MTU request, and only when the MTU arrives does ready
 * become true and STATE_CONNECTED reach the handler. Bytes and state changes are reported to the
 * handler as MESSAGE_READ, MESSAGE_WRITE and MESSAGE_STATE_CHANGE, with the state in arg1.
 */
package com.galvozo.devicemanager.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.galvozo.log.Logger;
import com.galvozo.utils.ParserUtils;

import java.util.UUID;

public class BleManager {

    public static final int STATE_NONE = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;
    public static final int STATE_LISTENING = 3;

    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;

    // 数据传输 UUID
    public static final UUID SERVICE_UUID = UUID.fromString("0000fdb3-0000-1000-8000-00805f9b34fb");
    public static final UUID DATA_IN_UUID = UUID.fromString("0000ff18-0000-1000-8000-00805f9b34fb");
    public static final UUID DATA_OUT_UUID = UUID.fromString("0000ff17-0000-1000-8000-00805f9b34fb");
    /**
     * The standard Client Characteristic Configuration descriptor. Writing
     * ENABLE_NOTIFICATION_VALUE to it makes the device push DATA IN updates.
     */
    public static final UUID CCC_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final Context context;
    public final Handler handler;

    public final BluetoothDevice device;
    public final GattCallback gattCallback;

    public BluetoothGatt gatt;
    public BluetoothGattService service;
    public BluetoothGattCharacteristic dataInCharacteristic;
    public BluetoothGattCharacteristic dataOutCharacteristic;

    public boolean ready = false;
    /**
     * Starts at the BLE default ATT MTU of 23 and is replaced by the negotiated value in
     * onMtuChanged.
     */
    public int mtu = 23;

    public BleManager(Context context,
                      BluetoothDevice device,
                      Handler handler) {
        this.context = context;
        this.device = device;
        this.gattCallback = new GattCallback(this);
        this.handler = handler;
    }

    /**
     * 打开 BLE 管理器，连接到 GATT 服务器。
     */
    public void open() {
        // autoConnect false requests a direct connection now, and TRANSPORT_LE forces BLE on
        // dual-mode devices.
        gatt = device.connectGatt(context, false,
                gattCallback, BluetoothDevice.TRANSPORT_LE);
    }

    /**
     * 关闭蓝牙管理器，并断开 GATT 连接。
     */
    public void close() {
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
        service = null;
        dataInCharacteristic = null;
        dataOutCharacteristic = null;
        // Clearing ready and posting STATE_NONE lets the handler treat a close the same way as a
        // disconnect reported by GattCallback.
        ready = false;
        handler.obtainMessage(MESSAGE_STATE_CHANGE, BleManager.STATE_NONE, -1).sendToTarget();
    }

    /**
     * 初始化 GATT 特征，并将它们存储起来以供以后使用。
     */
    public final void initCharacteristics() {
        // Runs after a successful service discovery. Each failure below only logs and returns, and
        // ready stays false because no descriptor write, and so no MTU request, follows.
        service = gatt.getService(SERVICE_UUID);
        if (service == null) {
            Logger.e("BleManager", "BLE service not found");
            return;
        }
        dataInCharacteristic = service.getCharacteristic(DATA_IN_UUID);
        dataOutCharacteristic = service.getCharacteristic(DATA_OUT_UUID);
        if ((dataInCharacteristic != null) && (dataOutCharacteristic != null)) {
            // 启用通知
            if (gatt.setCharacteristicNotification(dataInCharacteristic, true)) {
                BluetoothGattDescriptor ccc = dataInCharacteristic.getDescriptor(CCC_UUID);
                if (ccc != null) {
                    ccc.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    gatt.writeDescriptor(ccc);  // 注册监听回调 onCharacteristicChanged()
                } else {
                    Logger.e("BleManager", "BLE CCC not found");
                }
            } else {
                Logger.e("BleManager", "Error subscribe BLE Data In");
            }
        } else {
            Logger.e("BleManager", "BLE characteristic(s) not found");
        }
    }

    /**
     * 写入数据到 DATA OUT。
     */
    public void send(byte[] data) {
        // Needs a completed initCharacteristics, since gatt and dataOutCharacteristic are used
        // directly. The write needs no response from the device, and MESSAGE_WRITE is posted with
        // the same array once writeCharacteristic returns.
        dataOutCharacteristic.setValue(data);
        dataOutCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        gatt.writeCharacteristic(dataOutCharacteristic);
        Log.v("BleManager", "BLE_WRITE: " + ParserUtils.bytesToHex(data, false));
        handler.obtainMessage(MESSAGE_WRITE, -1, -1, data).sendToTarget();
    }

    // MTU 减去 3 字节的 ATT 头
    public int getMaxPacketSize() {
        // With the default MTU of 23 this gives 20 bytes; after a 517-byte MTU it gives 514.
        return mtu - 3;
    }

    public boolean isReady() {
        return ready;
    }
}
