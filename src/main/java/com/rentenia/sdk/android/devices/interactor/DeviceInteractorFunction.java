/*
 * Lets one Function1 type stand for seventeen DeviceInteractorImpl lambdas. The constructor fixes
 * the interactor and a kind, and invoke() casts its input to the type that kind expects and calls
 * the matching static lambda with the interactor as first argument. Kinds 0 to 14 have their own
 * case, kind 15 falls out of the switch to onApiCreated, and any other value uses
 * internalApiToApi.
 */
package com.rentenia.sdk.android.devices.interactor;

import com.rentenia.sdk.android.api.external.Api;
import com.rentenia.sdk.android.api.internal.interfaces.InternalApi;
import com.rentenia.sdk.android.api.model.device.DeviceInfo;

import kotlin.jvm.functions.Function1;

// Dispatches to one of several lambda bodies, chosen by kind.
public final class DeviceInteractorFunction
implements Function1 {
    /**
     * Selects the lambda body. For example, kind 3 calls retryDelay with a kotlin.Pair input, kind
     * 15 calls onApiCreated, and kind 16 or -1 reach the default branch.
     */
    public final int kind;
    /**
     * Passed to every lambda as its first argument, so all kinds act on the same interactor.
     */
    public final DeviceInteractorImpl interactor;

    public DeviceInteractorFunction(DeviceInteractorImpl interactor, int kind) {
        this.kind = kind;
        this.interactor = interactor;
    }

    @Override
    public final Object invoke(Object p0) {
        // Each branch casts p0 to a different type, so a kind paired with the wrong stream input
        // throws ClassCastException. Kinds 4 and 8 need a Long, kind 5 a Boolean, kinds 6 and 7 a
        // ConnectionState, and kinds 1, 2, 11 and 14 a Throwable.
        switch (this.kind) {
            default: {
                return DeviceInteractorImpl.internalApiToApi$lambda$2(this.interactor, (InternalApi)p0);
            }
            case 0: {
                return DeviceInteractorImpl.parseFirmwareVersion$lambda$4(this.interactor, (DeviceInfo)p0);
            }
            case 1: {
                return DeviceInteractorImpl.disconnectError$lambda$16(this.interactor, (Throwable)p0);
            }
            case 2: {
                return DeviceInteractorImpl.forgetError$lambda$105(this.interactor, (Throwable)p0);
            }
            case 3: {
                return DeviceInteractorImpl.retryDelay$lambda$72(this.interactor, (kotlin.Pair)p0);
            }
            case 4: {
                return DeviceInteractorImpl.isReconnectionOver$lambda$59(this.interactor, (Long)p0);
            }
            case 5: {
                return DeviceInteractorImpl.mapNotConnected$lambda$32(this.interactor, (Boolean)p0);
            }
            case 6: {
                return DeviceInteractorImpl.onConnectionStateChanged$lambda$33(this.interactor, (ConnectionState)p0);
            }
            case 7: {
                return DeviceInteractorImpl.reconnectOnState$lambda$41(this.interactor, (ConnectionState)p0);
            }
            case 8: {
                return DeviceInteractorImpl.createApiOnTick$lambda$51(this.interactor, (Long)p0);
            }
            case 9: {
                return DeviceInteractorImpl.retryWhenHandler$lambda$70(this.interactor, (io.reactivex.rxjava3.core.Flowable)p0);
            }
            case 10: {
                return DeviceInteractorImpl.clearWaiting$lambda$90(this.interactor, (io.reactivex.rxjava3.core.Notification)p0);
            }
            case 11: {
                return DeviceInteractorImpl.reconnectFailed$lambda$100(this.interactor, (Throwable)p0);
            }
            case 12: {
                return DeviceInteractorImpl.buildApiFeatures$lambda$49(this.interactor, (InternalApi)p0);
            }
            case 13: {
                return DeviceInteractorImpl.connectReady$lambda$110(this.interactor, (Api)p0);
            }
            case 14: {
                return DeviceInteractorImpl.connectFailed$lambda$111(this.interactor, (Throwable)p0);
            }
            // This case is empty, so control leaves the switch and reaches the call below.
            case 15: 
        }
        return DeviceInteractorImpl.onApiCreated$lambda$116(this.interactor, (InternalApi)p0);
    }
}
