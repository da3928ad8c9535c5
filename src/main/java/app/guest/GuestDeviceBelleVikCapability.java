/*
 * Answers the gesture RemoteStateStore interface with constant results for a guest device and logs
 * each call through Logger. Reads report volume gestures off, an empty gesture list, a calibration
 * state of two false flags and an empty calibration flow. Writes only log their arguments and
 * return Unit, so nothing set here is ever read back.
 */
package app.guest;

import app.gesture3.ButtonCode;
import app.gesture3.CalibrationSettings2;
import app.gesture3.CalibrationState2;
import app.gesture3.GestureState;
import app.gesture3.GestureCode;
import app.gesture3.GesturesState2;
import app.gesture3.RemoteStateStore;

import app.logging.Logger;




import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;

public final class GuestDeviceBelleVikCapability implements RemoteStateStore {
    @Override // app.gesture3.RemoteStateStore
    public final Object getVolumeGestureEnabled(Continuation continuation) {
        Logger.instance.debug("GuestDeviceBelleVikCapability: getVolumeGestureState");
        // Returned directly from the suspend-style method, so the continuation is never used and
        // the caller never suspends.
        return Boolean.FALSE;
    }

    @Override // app.gesture3.RemoteStateStore
    public final Object getState(Continuation continuation) {
        Logger.instance.debug("GuestDeviceBelleVikCapability: getState");
        // An empty gesture list with the flag false, so callers see no configured gestures.
        return new GesturesState2(EmptyList.INSTANCE, false);
    }

    @Override // app.gesture3.RemoteStateStore
    public final Object setGestureEvent(GestureCode gestureCode, ButtonCode buttonCode, boolean z4, Continuation continuation) {
        // The arguments are only logged; string concatenation prints a null argument as the text
        // null.
        Logger.instance.debug("GuestDeviceBelleVikCapability: setAction: " + gestureCode + ", " + buttonCode + ", " + z4);
        return Unit.INSTANCE;
    }

    @Override // app.gesture3.RemoteStateStore
    public final Object setVolumeGesture2(boolean z4, Continuation continuation) {
        Logger.instance.debug("GuestDeviceBelleVikCapability: setVolumeGestureState: " + z4);
        return Unit.INSTANCE;
    }

    @Override // app.gesture3.RemoteStateStore
    public final Object getCalibration2(Continuation continuation) {
        Logger.instance.debug("GuestDeviceBelleVikCapability: getGestureCalibration");
        return new GestureState(false, false);
    }

    @Override // app.gesture3.RemoteStateStore
    public final Flow observeGestureCalibration() {
        Logger.instance.debug("GuestDeviceBelleVikCapability: observeGestureCalibration");
        // emptyFlow completes without emitting, so observers get no calibration updates.
        return FlowKt.emptyFlow();
    }

    @Override // app.gesture3.RemoteStateStore
    public final Object setCalibration(CalibrationState2 calibrationState, CalibrationSettings2 calibrationSettings, Continuation continuation) {
        Logger.instance.debug("GuestDeviceBelleVikCapability: setGestureCalibration: " + calibrationState + ", " + calibrationSettings);
        return Unit.INSTANCE;
    }
}
