/*
 * Holds side-tone state for a guest device in two fields, an enabled flag and a gain. Each field
 * is written by its setter and read back boxed by its getter, and every call logs.
 */
package app.guest;

import app.sidetone.SideToneControl;

import app.logging.Logger;


import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class GuestDeviceSideToneCapability implements SideToneControl {
    /**
     * Starts false, so isEnabled reports false until setState(true) is called.
     */
    public boolean enabled;
    /**
     * Starts at 0.0f and holds the last value passed to setGain; any float is accepted without a
     * range check.
     */
    public float gain;

    @Override // app.sidetone.SideToneControl
    public final Object getGain(Continuation continuation) {
        Logger.instance.debug("GuestDeviceSideToneCapability: getGain");
        return new Float(this.gain);
    }

    @Override // app.sidetone.SideToneControl
    public final Object isEnabled(Continuation continuation) {
        Logger.instance.debug("GuestDeviceSideToneCapability: isEnabled");
        return Boolean.valueOf(this.enabled);
    }

    @Override // app.sidetone.SideToneControl
    public final Object setGain(float f6, Continuation continuation) {
        Logger.instance.debug("GuestDeviceSideToneCapability: setGain: " + f6);
        this.gain = f6;
        return Unit.INSTANCE;
    }

    @Override // app.sidetone.SideToneControl
    public final Object setState(boolean z4, Continuation continuation) {
        Logger.instance.debug("GuestDeviceSideToneCapability: setState: " + z4);
        this.enabled = z4;
        return Unit.INSTANCE;
    }
}
