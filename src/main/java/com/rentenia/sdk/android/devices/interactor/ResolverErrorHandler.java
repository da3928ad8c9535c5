/*
 * Captures a ClearableDeviceInteractor, a DeviceResolverImpl and two flags as a Kotlin Function1
 * that takes a Throwable and forwards it, with the captured values, to a resolver failure helper.
 * The constructor used fixes the helper: the interactor-first constructor sets kind 0 for
 * handleConnectFailure, and the resolver-first one sets kind 1 for handleDisconnectFailure.
 */
package com.rentenia.sdk.android.devices.interactor;

import kotlin.jvm.functions.Function1;

public final class ResolverErrorHandler implements Function1 {
    public final int kind;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final DeviceResolverImpl resolver;
    public final ClearableDeviceInteractor interactor;

    public ResolverErrorHandler(ClearableDeviceInteractor clearableDeviceInteractor, DeviceResolverImpl deviceResolverImpl, boolean z, boolean z2) {
        this.kind = 0;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.resolver = deviceResolverImpl;
        this.interactor = clearableDeviceInteractor;
    }

    /**
     * Takes the same values as the other constructor; only the parameter order differs, and that
     * order alone selects kind 1.
     */
    public ResolverErrorHandler(DeviceResolverImpl deviceResolverImpl, boolean z, boolean z2, ClearableDeviceInteractor clearableDeviceInteractor) {
        this.kind = 1;
        this.resolver = deviceResolverImpl;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.interactor = clearableDeviceInteractor;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        ClearableDeviceInteractor clearableDeviceInteractor = this.interactor;
        // Both helpers receive the interactor, then the resolver, then firstFlag, then secondFlag;
        // swapping these two boolean locals would still compile but would silently swap the flags.
        boolean z = this.secondFlag;
        DeviceResolverImpl deviceResolverImpl = this.resolver;
        boolean z2 = this.firstFlag;
        // The argument is always cast to Throwable, so this function must only receive errors.
        Throwable th = (Throwable) obj;
        switch (i) {
            case 0:
                return DeviceResolverImpl.handleConnectFailure(clearableDeviceInteractor, deviceResolverImpl, z2, z, th);
            default:
                return DeviceResolverImpl.handleDisconnectFailure(clearableDeviceInteractor, deviceResolverImpl, z2, z, th);
        }
    }
}
