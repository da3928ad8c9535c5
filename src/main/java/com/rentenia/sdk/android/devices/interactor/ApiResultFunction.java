/*
 * Adapts three static DeviceInteractorImpl helpers into one Kotlin Function1 bound to an
 * InternalApi. The kind set at construction picks the helper and fixes the type the argument must
 * have.
 */
package com.rentenia.sdk.android.devices.interactor;

import com.rentenia.sdk.android.api.internal.interfaces.InternalApi;
import com.rentenia.sdk.android.api.model.device.DeviceInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ApiResultFunction implements Function1 {
    public final int kind;
    public final InternalApi api;

    public ApiResultFunction(InternalApi internalApi, int i) {
        this.kind = i;
        this.api = internalApi;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        InternalApi internalApi = this.api;
        // Kind 0 expects a Boolean and kind 1 a DeviceInfo; passing any other type fails the cast
        // with ClassCastException.
        switch (i) {
            case 0:
                return DeviceInteractorImpl.checkInitResult(internalApi, (Boolean) obj);
            case 1:
                DeviceInteractorImpl.setDeviceInfoOnApi(internalApi, (DeviceInfo) obj);
                return Unit.INSTANCE;
            // Any kind other than 0 or 1 lands here and reads the argument as a DeviceInfo, so an
            // unexpected kind is not rejected.
            default:
                return DeviceInteractorImpl.returnApi(internalApi, (DeviceInfo) obj);
        }
    }
}
