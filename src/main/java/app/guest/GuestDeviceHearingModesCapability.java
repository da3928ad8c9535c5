/*
 * Keeps hearing-mode settings for a guest device in memory: the ANC and transparency gains as
 * plain fields and the current AncMode in a MutableStateFlow. Setters log and overwrite the stored
 * value, and getters log and return it boxed. setMode emits the new mode into the flow, so
 * getState and collectors of the flow returned by observeStateChange both see it. The
 * supported-modes query always reports both ANC and transparency.
 */
package app.guest;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.logging.Logger;

import app.anc.AncMode;
import anc.AncTransparencyHearingMode;
import anc.AudioGainControl;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

public final class GuestDeviceHearingModesCapability implements AudioGainControl {
    /**
     * Starts at 0.0f and holds the last value passed to setAncGain.
     */
    public float ancGain;
    /**
     * Read by getState, returned by observeStateChange and written by setMode, so it must be
     * assigned before any of them runs.
     */
    public MutableStateFlow state;
    /**
     * Starts at 0.0f and holds the last value passed to setTransparencyGain.
     */
    public float transparencyGain;

    @Override // app.hearing.AudioGainControl
    public final Object setTransparencyGain(float f, Continuation continuation) {
        Logger.instance.debug("GuestDeviceHearingModesCapability: setTransparencyGain: " + f);
        this.transparencyGain = f;
        return Unit.INSTANCE;
    }

    @Override // app.hearing.AudioGainControl
    public final Object setAncGain(float f, Continuation continuation) {
        Logger.instance.debug("GuestDeviceHearingModesCapability: setAncGain: " + f);
        this.ancGain = f;
        return Unit.INSTANCE;
    }

    @Override // app.hearing.AudioGainControl
    public final Object getState(Continuation continuation) {
        Logger.instance.debug("GuestDeviceHearingModesCapability: getState");
        return this.state.getValue();
    }

    @Override // app.hearing.AudioGainControl
    public final AncTransparencyHearingMode getListener() {
        Logger.instance.debug("GuestDeviceHearingModesCapability: getSupportedModes");
        // A new object on each call; both flags are true.
        return new AncTransparencyHearingMode(true, true);
    }

    @Override // app.hearing.AudioGainControl
    public final Object getTransparencyGain(Continuation continuation) {
        Logger.instance.debug("GuestDeviceHearingModesCapability: getTransparencyGain");
        // Boxed into a Float because the suspend-style method returns Object.
        return new Float(this.transparencyGain);
    }

    @Override // app.hearing.AudioGainControl
    public final Object observeStateChange(Continuation continuation) {
        Logger.instance.debug("GuestDeviceHearingModesCapability: observeStateChange");
        // Returns the flow itself, so collectors receive each later setMode value.
        return this.state;
    }

    @Override // app.hearing.AudioGainControl
    public final Object getAncGain(Continuation continuation) {
        Logger.instance.debug("GuestDeviceHearingModesCapability: getAncGain");
        return new Float(this.ancGain);
    }

    @Override // app.hearing.AudioGainControl
    public final Object setMode(AncMode ancMode, Continuation continuation) {
        Logger.instance.debug("GuestDeviceHearingModesCapability: setState: " + ancMode);
        // A MutableStateFlow sets its value on emit without suspending, so the result is dropped
        // and Unit is returned directly.
        this.state.emit(ancMode, continuation);
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return unit;
    }
}
