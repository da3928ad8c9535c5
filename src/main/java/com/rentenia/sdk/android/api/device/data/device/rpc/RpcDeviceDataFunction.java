/*
 * Wraps an RpcDeviceDataProvider as a Kotlin Function1 whose invoke runs one of three static
 * provider lambdas, chosen by kind, and returns that lambda's result unchanged.
 */
package com.rentenia.sdk.android.api.device.data.device.rpc;

import com.rentenia.sdk.android.api.device.domain.entity.DeviceInfo;

import kotlin.jvm.functions.Function1;

// Shared function object; kind selects which provider lambda body runs.
public final class RpcDeviceDataFunction implements Function1 {
    public final int kind;
    public final RpcDeviceDataProvider provider;

    public RpcDeviceDataFunction(RpcDeviceDataProvider rpcDeviceDataProvider, int i) {
        this.kind = i;
        this.provider = rpcDeviceDataProvider;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        RpcDeviceDataProvider rpcDeviceDataProvider = this.provider;
        switch (i) {
            case 0:
                // Only kind 0 passes the value uncast. Kind 1 and every other kind, including 2
                // and negatives, cast it to DeviceInfo, so a non-null value of another type throws
                // ClassCastException.
                return RpcDeviceDataProvider.batteryStatusStream$lambda$2(rpcDeviceDataProvider, obj);
            case 1:
                return RpcDeviceDataProvider.resolveDeviceInfo$lambda$1(rpcDeviceDataProvider, (DeviceInfo) obj);
            default:
                return RpcDeviceDataProvider.querySystemInformation$lambda$0(rpcDeviceDataProvider, (DeviceInfo) obj);
        }
    }
}
