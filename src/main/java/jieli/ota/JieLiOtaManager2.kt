/*
 * Adapts the JieLi OTA base manager to an RCSPController. Connecting, disconnecting, sending data
 * and looking up the connected device and GATT are all delegated to the controller. An
 * OtaBluetoothCallback built around this manager feeds data, MTU and connection changes back into
 * it, and release unregisters that callback after the base release.
 */
package jieli.ota

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.Context
import com.rentenia.sdk.android.logger.SdkLog
import com.jieli.bluetooth.impl.rcsp.RCSPController
import com.jieli.jl_bt_ota.impl.BaseOtaManager as v_2
import com.jieli.jl_bt_ota.model.OtaError

class JieLiOtaManager2(context: Context, val rcspController: RCSPController) :
   v_2(context) {

    /**
     * The callback is created with this instance, so its events reach this manager; release
     * removes it.
     */
    val callback = OtaBluetoothCallback(this)

    override fun connectBluetoothDevice(device: BluetoothDevice) {
        SdkLog.d("connectBluetoothDevice")
        rcspController.connectDevice(device)
    }

    override fun disconnectBluetoothDevice(device: BluetoothDevice) {
        SdkLog.d("disconnectBluetoothDevice")
        rcspController.disconnectDevice(device)
    }

    override fun errorEventCallback(error: OtaError) {
        // Errors are not handled here.
    }

    override fun getConnectedBluetoothGatt(): BluetoothGatt {
        return rcspController.btOperation.connectedBluetoothGatt
    }

    override fun getConnectedDevice(): BluetoothDevice {
        return rcspController.usingDevice
    }

    override fun release() {
        SdkLog.d("JieLiPluginOtaManager release")
        super.release()
        rcspController.btOperation.unregisterBluetoothCallback(callback)
    }

    override fun sendDataToDevice(device: BluetoothDevice, data: ByteArray): Boolean {
        return rcspController.sendDataToDevice(device, data)
    }

}
