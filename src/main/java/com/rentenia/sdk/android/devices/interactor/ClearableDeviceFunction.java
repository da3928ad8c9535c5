package com.rentenia.sdk.android.devices.interactor;

import kotlin.Unit;

import com.rentenia.sdk.android.api.model.config.DeviceConfig;

import kotlin.jvm.functions.Function1;

// Dispatches to one of several lambda bodies, chosen by kind.
public final class ClearableDeviceFunction
implements Function1 {
    public final int kind;
    public final ClearableDeviceInteractor interactor;

    public ClearableDeviceFunction(ClearableDeviceInteractor interactor, int kind) {
        this.kind = kind;
        this.interactor = interactor;
    }

    @Override
    public final Object invoke(Object p0) {
        // Kind 0 falls out of the switch into forgetDevice with a Unit input. Any other kind goes
        // to clearInteractor with a DeviceConfig. If the input type does not match the kind, the
        // cast throws.
        switch (this.kind) {
            default: {
                return DeviceResolverImpl.clearInteractor$lambda$6$lambda$5(this.interactor, (DeviceConfig)p0);
            }
            case 0: 
        }
        return DeviceCollectionManagerImpl.forgetDevice$lambda$2(this.interactor, (Unit) p0);
    }
}
