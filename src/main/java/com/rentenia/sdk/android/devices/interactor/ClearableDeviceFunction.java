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
        // to clearInteractor with a DeviceConfig; neither input is read.
        switch (this.kind) {
            default: {
                // DeviceResolverImpl's doOnSuccess on the resolved DeviceConfig.
                this.interactor.clear(true);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        // DeviceCollectionManagerImpl.addDevice's flatMapCompletable on a device reset.
        return this.interactor.forget();
    }
}
