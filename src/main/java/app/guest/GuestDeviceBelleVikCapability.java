package app.guest;

import app.gesture3.ButtonCode;
import app.gesture.CalibrationSettings;
import app.gesture.CalibrationState;
import app.gesture.GestureCalibration;
import app.gesture3.GestureCode;
import app.gesture.GesturesState;
import app.gesture3.RemoteStateStore;

import app.logging.Logger;

import app.remote.DeviceSyncContinuation;
import app.remote.GestureSender;

import app.calibration.CalibrationContinuation;

import app.flow2.ConnectionFlow;
import app.flow.EmptyFlow;

import app.lang.Unit;

import app.collections.EmptyList;

import app.coroutines.Continuation;

/**
 * Guest RemoteStateStore: every call is logged, setters store nothing, and getters return the same
 * fixed values whatever was set.
 */
public final class GuestDeviceBelleVikCapability implements RemoteStateStore {
    @Override // app.gesture3.RemoteStateStore
    public final Object getVolumeGestureState(Continuation continuation) {
        Logger.instance.debug("GuestDeviceBelleVikCapability: getVolumeGestureState");
        // The volume gesture is always reported as off.
        return Boolean.FALSE;
    }

    @Override // app.gesture3.RemoteStateStore
    public final Object getState(Continuation continuation) {
        Logger.instance.debug("GuestDeviceBelleVikCapability: getState");
        // Empty gesture list with the flag false, even after setAction.
        return new GesturesState(EmptyList.INSTANCE, false);
    }

    @Override // app.gesture3.RemoteStateStore
    public final Object setAction(GestureCode gestureCode, ButtonCode buttonCode, boolean z4, GestureSender gestureSender) {
        Logger.instance.debug("GuestDeviceBelleVikCapability: setAction: " + gestureCode + ", " + buttonCode + ", " + z4);
        // The action is only logged, so a later getState still returns the empty state.
        return Unit.INSTANCE;
    }

    @Override // app.gesture3.RemoteStateStore
    public final Object setVolumeGestureState(boolean z4, DeviceSyncContinuation deviceSyncContinuation) {
        // Not stored, so getVolumeGestureState keeps returning FALSE.
        ai.onnxruntime.a_2.A("GuestDeviceBelleVikCapability: setVolumeGestureState: ", z4, Logger.instance);
        return Unit.INSTANCE;
    }

    @Override // app.gesture3.RemoteStateStore
    public final Object getGestureCalibration(Continuation continuation) {
        Logger.instance.debug("GuestDeviceBelleVikCapability: getGestureCalibration");
        // Both calibration flags are always false.
        return new GestureCalibration(false, false);
    }

    @Override // app.gesture3.RemoteStateStore
    public final ConnectionFlow observeGestureCalibration() {
        Logger.instance.debug("GuestDeviceBelleVikCapability: observeGestureCalibration");
        return EmptyFlow.INSTANCE;
    }

    @Override // app.gesture3.RemoteStateStore
    public final Object setGestureCalibration(CalibrationState calibrationState, CalibrationSettings calibrationSettings, CalibrationContinuation calibrationContinuation) {
        Logger.instance.debug("GuestDeviceBelleVikCapability: setGestureCalibration: " + calibrationState + ", " + calibrationSettings);
        // Calibration is logged only; getGestureCalibration is unaffected.
        return Unit.INSTANCE;
    }
}
