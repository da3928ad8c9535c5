/*
 * Runs a head-position gesture calibration and exposes its progress as Compose state.
 * onCalibrationUpdate turns each headset value into pass or fail and runs StepSuspendLambda at
 * once. That lambda moves the state to the DOWN step, to success or to error, and cancels job on
 * failure. access$runStep writes calibration settings through the repository, with values chosen
 * by the step's direction. cancelPending and onCleared launch TurnOffCalibrationMode in the
 * application scope, so it outlives this model, then cancel job.
 */
package calibration;

import app.di12.AppContainer;
import app.flow4.GetCalibrationStateUseCase;
import app.flow4.SaveCalibrationUseCase;
import app.gesture3.CalibrationSettings2;
import app.gesture3.CalibrationSwitch;
import app.di12.CalibrationDependencies;
import bridanix.ViewModelErrorReporter;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class CalibrationViewModel extends ViewModel implements CoroutineScope {
    /**
     * Set outside this class. It is cancelled by cancelPending, by onCleared and by a failed step;
     * null means there is nothing to cancel.
     */
    public Job job;
    public final ViewModelErrorReporter scope = new ViewModelErrorReporter(this, "GestureCalibrationViewModel");
    /**
     * Starts at Preparing. With structural equality, setting a state equal to the current one does
     * not notify readers.
     */
    public final MutableState state = SnapshotStateKt.mutableStateOf(CalibrationState2.Preparing.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Decides which direction's pass completes calibration: STRAIGHT under ONE_STEP, DOWN under
     * TWO_STEP.
     */
    public StepMode stepMode = StepMode.ONE_STEP;

    /**
     * Returns COROUTINE_SUSPENDED if the repository call suspended, and Unit otherwise.
     */
    public static final Object access$runStep(CalibrationViewModel calibrationViewModel, HeadPositionInfo headPositionInfo, kotlin.coroutines.Continuation runCalibrationStep) {
        Object result;
        calibrationViewModel.getClass();
        CalibrationDependencies volumeInterruptionDialogs = AppContainer.getDependencies();
        // Direction declares DOWN first, so ordinal 0 is DOWN and 1 is STRAIGHT; any other value
        // throws NoWhenBranchMatchedException.
        int ordinal = headPositionInfo.headPosition.ordinal();
        Object unit = Unit.INSTANCE;
        if (ordinal == 0) {
            GetCalibrationStateUseCase getCalibrationStateUseCase = (GetCalibrationStateUseCase) volumeInterruptionDialogs.getGetCalibrationStateUseCase().getValue();
            getCalibrationStateUseCase.getClass();
            // A DOWN step turns calibration ON with settings (1, 1), obtained through
            // GetCalibrationStateUseCase's repository.
            result = getCalibrationStateUseCase.getCalibrationRepository().updateCalibration(CalibrationSwitch.ON, new CalibrationSettings2(1, 1), runCalibrationStep);
            // Any result other than the suspended marker is replaced by Unit, so callers only ever
            // see Unit or COROUTINE_SUSPENDED.
            if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                result = unit;
            }
            if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                return unit;
            }
        } else {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            SaveCalibrationUseCase saveCalibrationUseCase = (SaveCalibrationUseCase) volumeInterruptionDialogs.getSaveCalibrationUseCase().getValue();
            saveCalibrationUseCase.getClass();
            // A STRAIGHT step turns calibration ON with settings (0, 0), this time through
            // SaveCalibrationUseCase's repository.
            result = saveCalibrationUseCase.getCalibrationRepository().updateCalibration(CalibrationSwitch.ON, new CalibrationSettings2(0, 0), runCalibrationStep);
            if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                result = unit;
            }
            if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                return unit;
            }
        }
        return result;
    }

    @Override
    public final kotlin.coroutines.CoroutineContext getCoroutineContext() {
        // The context from p0_2.l(this), plus scope, so coroutines started here get the
        // ViewModelErrorReporter.
        return ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(this.scope);
    }

    public final void cancelPending() {
        // TurnOffCalibrationMode is handed to the calibration application scope, not to this
        // model, and before the own job is cancelled.
        kotlinx.coroutines.BuildersKt.launch(AppContainer.getDependencies().getApplicationScope().getValue(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new TurnOffCalibrationMode().invoke(continuation));
        // Runs after the launch, so turning calibration mode off is already in the application
        // scope when this model's job stops.
        Job job2 = this.job;
        if (job2 != null) {
            job2.cancel((java.util.concurrent.CancellationException) null);
        }
    }

    /** A calibration value from the headset decides the step: calibrated passes it, else it failed. */
    public final void onCalibrationUpdate(HeadPositionInfo step, Object calibration) {
        // A GestureState passes only if isCalibrated; any other value passes only if it equals
        // Boolean.TRUE, so null, false or another type fails the step.
        boolean passed = calibration instanceof app.gesture3.GestureState ? ((app.gesture3.GestureState) calibration).isCalibrated() : Boolean.TRUE.equals(calibration);
        // Called with a null continuation, so the step result is applied at once on the caller's
        // thread, not in a new coroutine.
        new StepSuspendLambda(this, step, null).invoke(passed, null);
    }

    public final void setState(CalibrationState2 calibrationState2) {
        this.state.setValue(calibrationState2);
    }

    @Override
    public final void onCleared() {
        CalibrationState2 calibrationState2 = (CalibrationState2) this.state.getValue();
        // Calibration mode is turned off only while the state is loading or on the DOWN step.
        // Preparing, Success, error and the STRAIGHT step skip it.
        if ((calibrationState2 instanceof HeadPositionLoading) || ((calibrationState2 instanceof HeadPositionInfo) && ((HeadPositionInfo) calibrationState2).headPosition != Direction.STRAIGHT)) {
            cancelPending();
        }
        // The job is cancelled whatever the state, so no step work outlives the model.
        Job job2 = this.job;
        if (job2 != null) {
            job2.cancel((java.util.concurrent.CancellationException) null);
        }
        super.onCleared();
    }

    /**
     * Ordinal order matters: access$runStep switches on 0 for DOWN and 1 for STRAIGHT.
     */
    public enum Direction {
        DOWN,
        STRAIGHT;

        private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

        @NotNull
        public static kotlin.enums.EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    public enum StepMode {
        ONE_STEP,
        TWO_STEP;

        private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

        @NotNull
        public static kotlin.enums.EnumEntries getEntries() {
            return $ENTRIES;
        }
    }
}
