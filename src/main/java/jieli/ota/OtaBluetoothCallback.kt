/*
 * Forwards Bluetooth events from the RCSP controller to a JieLiOtaManager2: BLE and SPP data go to
 * onReceiveDeviceData, MTU changes to onMtuChanged and connection changes to onBtDeviceConnection.
 */
package jieli.ota

import android.bluetooth.BluetoothDevice
import com.rentenia.sdk.android.logger.SdkLog
import com.jieli.bluetooth.interfaces.bluetooth.BluetoothCallbackImpl
import java.util.UUID

class OtaBluetoothCallback(val manager: JieLiOtaManager2) : BluetoothCallbackImpl() {

    override fun onBleDataBlockChanged(
        device: BluetoothDevice,
        block: Int,
        status: Int
    ) {
        val gatt = manager.rcspController.getBtOperation().getDeviceGatt(device)
        // The reported value plus 3 is passed as the MTU, so 20 becomes 23.
        manager.onMtuChanged(gatt, block + 3, status)
    }

    override fun onBleDataNotification(
        device: BluetoothDevice,
        address: UUID?,
        uuid: UUID?,
        data: ByteArray
    ) {
        manager.onReceiveDeviceData(device, data)
    }

    override fun onConnection(device: BluetoothDevice, status: Int) {
        SdkLog.w("JieLiPluginOtaManager onConnection $status $device")
        // Status 1 is reported once the device is connected.
        if (status == 1 && manager.rcspController.getBtOperation().isConnectedBLEDevice(device)) {
            // Once the device is connected over BLE, its current MTU plus 3 (20 gives 23) is
            // reported with status 0, but only if the device has a GATT.
            var mtu = manager.rcspController.getBtOperation().getBleMtu(device) + 3
            if (manager.rcspController.getBtOperation().getDeviceGatt(device) != null) {
                manager.onMtuChanged(manager.rcspController.getBtOperation().getDeviceGatt(device), mtu, 0)
            }
        }
        // The connection status reaches the manager only while the controller has a device in use.
        if (manager.rcspController.usingDevice != null) {
            manager.onBtDeviceConnection(device, status)
        }
    }

    override fun onSppDataNotification(device: BluetoothDevice, data: ByteArray) {
        manager.onReceiveDeviceData(device, data)
    }
}
