/*
 * Stores the latency mode for a guest device in one field: setMode records it and getMode returns
 * it, and both log the value. Multi-mode support is always reported.
 */
package app.guest;

import app.latency.LatencyController;
import app.latency.LatencyModeState;

import app.logging.Logger;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class GuestDeviceLowLatencyCapability implements LatencyController {
    /**
     * Null until setMode is first called, so getMode returns null before then.
     */
    public LatencyModeState mode;

    @Override // app.latency.LatencyController
    public final Object setMode(LatencyModeState latencyModeState, Continuation continuation) {
        Logger.instance.debug("GuestDeviceLowLatencyCapability: setMode: " + latencyModeState);
        this.mode = latencyModeState;
        return Unit.INSTANCE;
    }

    @Override // app.latency.LatencyController
    public final boolean isMultiModeSupported() {
        Logger.instance.debug("GuestDeviceLowLatencyCapability: isMultiModeSupported");
        return true;
    }

    @Override // app.latency.LatencyController
    public final Object getMode(Continuation continuation) {
        Logger.instance.debug("GuestDeviceLowLatencyCapability: getMode: " + this.mode);
        return this.mode;
    }
}
