package calibration;

import app.di.VolumeInterruptionDialogs;
import app.flow4.GetCalibrationStateUseCase;
import app.flow4.SaveCalibrationUseCase;
import app.gesture3.CalibrationSettings2;
import app.gesture3.CalibrationSwitch;
import app.injection.Injection;
import app.partner.CoroutineErrorHandler;

import Mw.A0_2;
import Mw.r0_2;
import Mw.y_2;

import Zu.A_2;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.u0_2;

import e0.h0_2;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the calibration screen state; job is the running calibration and is cancelled when a step
 * fails or the model is cleared.
 */
public final class CalibrationViewModel extends u0_2 implements y_2 {
    public A0_2 job;
    public final CoroutineErrorHandler scope = new CoroutineErrorHandler(this);
    public final h0_2 state = e0.b_2.v(InitialState.instance);
    public StepMode stepMode = StepMode.ONE_STEP;

    /**
     * Ordinal 0 is DOWN, written with settings (1, 1); ordinal 1 is STRAIGHT, written with (0, 0).
     * Reordering Direction swaps these.
     */
    public static final Object access$runStep(CalibrationViewModel calibrationViewModel, HeadPositionInfo headPositionInfo, RunCalibrationStep runCalibrationStep) {
        Object result;
        calibrationViewModel.getClass();
        VolumeInterruptionDialogs volumeInterruptionDialogs = Injection.container.dialogs();
        int ordinal = headPositionInfo.headPosition.ordinal();
        Object unit = A_2.a;
        if (ordinal == 0) {
            GetCalibrationStateUseCase getCalibrationStateUseCase = (GetCalibrationStateUseCase) ((Zu.o_2) volumeInterruptionDialogs.headphoneState).getValue();
            getCalibrationStateUseCase.getClass();
            result = getCalibrationStateUseCase.calibrationRepository.updateCalibration(CalibrationSwitch.ON, new CalibrationSettings2(1, 1), runCalibrationStep);
            // Any result that is not COROUTINE_SUSPENDED becomes unit, so callers see only unit or
            // COROUTINE_SUSPENDED.
            if (result != fv.a_2.COROUTINE_SUSPENDED) {
                result = unit;
            }
            if (result != fv.a_2.COROUTINE_SUSPENDED) {
                return unit;
            }
        } else {
            // Direction has only two constants; a third one would throw
            // NoWhenBranchMatchedException here.
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            SaveCalibrationUseCase saveCalibrationUseCase = (SaveCalibrationUseCase) ((Zu.o_2) volumeInterruptionDialogs.currentLevel).getValue();
            saveCalibrationUseCase.getClass();
            result = saveCalibrationUseCase.calibrationRepository.updateCalibration(CalibrationSwitch.ON, new CalibrationSettings2(0, 0), runCalibrationStep);
            if (result != fv.a_2.COROUTINE_SUSPENDED) {
                result = unit;
            }
            if (result != fv.a_2.COROUTINE_SUSPENDED) {
                return unit;
            }
        }
        return result;
    }

    @Override
    public final ev.h_2 getCoroutineContext() {
        // The context from p0_2.l(this), plus scope, so coroutines started here get the
        // CoroutineErrorHandler.
        return p0_2.l(this).a.plus(this.scope);
    }

    public final void cancelPending() {
        // TurnOffCalibrationMode is handed to the scope from the container's dialog, not to this
        // model, and before the own job is cancelled.
        Mw.C_2.A((y_2) ((Zu.o_2) Injection.container.dialogs().dialog).getValue(), null, null, new TurnOffCalibrationMode(2, null), 3);
        r0_2 job2 = this.job;
        if (job2 != null) {
            job2.b(null);
        }
    }

    public final void setState(CalibrationState2 calibrationState2) {
        this.state.setValue(calibrationState2);
    }

    @Override
    public final void onCleared() {
        CalibrationState2 calibrationState2 = (CalibrationState2) this.state.getValue();
        // Calibration is turned off only while a position is loading or a non-STRAIGHT step is
        // shown; any other state skips it.
        if ((calibrationState2 instanceof HeadPositionLoading) || ((calibrationState2 instanceof HeadPositionInfo) && ((HeadPositionInfo) calibrationState2).headPosition != Direction.STRAIGHT)) {
            cancelPending();
        }
        // The job is cancelled in every case; a null job means no run was started.
        r0_2 job2 = this.job;
        if (job2 != null) {
            job2.b(null);
        }
        super.onCleared();
    }

    /**
     * Ordinals matter: runStep reads DOWN as 0 and STRAIGHT as 1.
     */
    public enum Direction {
        DOWN,
        STRAIGHT;

        private static final hv.a_2 $ENTRIES = Jm.a_2.v(values());

        @NotNull
        public static hv.a_2 getEntries() {
            return $ENTRIES;
        }
    }

    public enum StepMode {
        ONE_STEP,
        TWO_STEP;

        private static final hv.a_2 $ENTRIES = Jm.a_2.v(values());

        @NotNull
        public static hv.a_2 getEntries() {
            return $ENTRIES;
        }
    }
}
