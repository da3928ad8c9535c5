/*
 * Rx Action that, when run, connects or disconnects one Bluetooth device through the plugin's OTA
 * manager, the choice being fixed at construction.
 */
package app.device6;

import io.reactivex.rxjava3.functions.Action;

import android.bluetooth.BluetoothDevice;

public final class DeviceConnectionTask implements Action {
    // 0 disconnects the device, any other value connects it.
    public final int variant;
    public final FotaPlugin plugin;
    public final BluetoothDevice device;

    public DeviceConnectionTask(FotaPlugin fotaPlugin, BluetoothDevice bluetoothDevice, int i) {
        this.variant = i;
        this.plugin = fotaPlugin;
        this.device = bluetoothDevice;
    }

    @Override
    public final void run() {
        // Only 0 disconnects; 1, 2 or -1 all connect. The manager is fetched from the plugin on
        // every run.
        switch (this.variant) {
            case 0:
                this.plugin.getOtaManager().disconnectBluetoothDevice(this.device);
                return;
            default:
                this.plugin.getOtaManager().connectBluetoothDevice(this.device);
                return;
        }
    }
}
