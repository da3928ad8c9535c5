/*
 * Turns one of two PluginDeviceInteractor callbacks into a Kotlin Function1 bound to an
 * interactor. Kind 0 passes a ConnectionState to logConnectionState; any other kind passes a
 * Throwable to onActionError.
 */
package com.rentenia.sdk.android.devices.interactor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PluginStateFunction implements Function1 {
    public final int kind;
    public final PluginDeviceInteractor interactor;

    public PluginStateFunction(PluginDeviceInteractor pluginDeviceInteractor, int i) {
        this.kind = i;
        this.interactor = pluginDeviceInteractor;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        PluginDeviceInteractor pluginDeviceInteractor = this.interactor;
        switch (i) {
            case 0:
                PluginDeviceInteractor.logConnectionState(pluginDeviceInteractor, (ConnectionState) obj);
                // Unit.INSTANCE is Kotlin's no-value result; both branches return it, so callers
                // get nothing back from the helpers.
                return Unit.INSTANCE;
            default:
                PluginDeviceInteractor.onActionError(pluginDeviceInteractor, (Throwable) obj);
                return Unit.INSTANCE;
        }
    }
}
