/*
 * Keeps one enabled flag for a guest device's multipoint setting: setState stores it and
 * awaitResult returns it boxed, and each call logs the value.
 */
package app.guest;

import app.state4.StateCallback;

import app.logging.Logger;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class GuestDeviceMultipointCapability implements StateCallback {
    /**
     * Starts false, so awaitResult reports false until setState(true) is called.
     */
    public boolean enabled;

    @Override // app.state4.StateCallback
    public final Object awaitResult(Continuation continuation) {
        Logger.instance.debug("GuestDeviceMultipointCapability: isEnabled: " + this.enabled);
        return Boolean.valueOf(this.enabled);
    }

    @Override // app.state4.StateCallback
    public final Object setState(boolean z4, Continuation continuation) {
        Logger.instance.debug("GuestDeviceMultipointCapability: setState: " + z4);
        this.enabled = z4;
        return Unit.INSTANCE;
    }
}
