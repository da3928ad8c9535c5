/*
 * Binds a DeviceResolverImpl and a BluetoothDevice into a Kotlin Function1, so a per-device
 * resolver step can be passed as a one-argument callback. Kind 0 feeds a Boolean to
 * fetchDeviceUuids; any other kind feeds a DeviceConfig to createInteractor.
 */
package com.rentenia.sdk.android.devices.interactor;

import android.bluetooth.BluetoothDevice;

import com.rentenia.sdk.android.api.model.config.DeviceConfig;

import kotlin.jvm.functions.Function1;

public final class ResolverBoundFunction implements Function1 {
    public final int kind;
    public final BluetoothDevice device;
    public final DeviceResolverImpl resolver;

    /**
     * The resolver and device are fixed here and reused by every invoke call on this instance.
     */
    public ResolverBoundFunction(DeviceResolverImpl deviceResolverImpl, BluetoothDevice bluetoothDevice, int i) {
        this.kind = i;
        this.resolver = deviceResolverImpl;
        this.device = bluetoothDevice;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return DeviceResolverImpl.fetchDeviceUuids(this.resolver, this.device, (Boolean) obj);
            default:
                return DeviceResolverImpl.createInteractor(this.resolver, this.device, (DeviceConfig) obj);
        }
    }
}
