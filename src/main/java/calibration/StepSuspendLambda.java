/*
 * Applies one calibration step result to a CalibrationViewModel. create copies the owner and step
 * into a fresh instance carrying the passed flag, and invoke runs that instance at once. On a
 * pass, the state moves to Success or to the DOWN step, depending on stepMode and the step's
 * direction. On a fail, the state becomes the error state and the owner's job is cancelled.
 */
package calibration;

import kotlinx.coroutines.Job;

import kotlin.Unit;

import kotlin.ResultKt;

public final class StepSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Whether the step passed; only create sets it.
     */
    public boolean flag;
    public final CalibrationViewModel owner;
    public final HeadPositionInfo step;

    public StepSuspendLambda(CalibrationViewModel calibrationViewModel, HeadPositionInfo headPositionInfo, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = calibrationViewModel;
        this.step = headPositionInfo;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        StepSuspendLambda stepSuspendLambda = new StepSuspendLambda(this.owner, this.step, continuation);
        stepSuspendLambda.flag = ((Boolean) obj).booleanValue();
        return stepSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        bool.booleanValue();
        // The continuation may be null, as onCalibrationUpdate passes it.
        StepSuspendLambda stepSuspendLambda = (StepSuspendLambda) create(bool, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never suspends, so its result is dropped and Unit is returned.
        stepSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = this.flag;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (z) {
            CalibrationViewModel.StepMode stepMode = this.owner.stepMode;
            CalibrationViewModel.StepMode stepMode2 = CalibrationViewModel.StepMode.TWO_STEP;
            CalibrationViewModel.Direction direction = this.step.headPosition;
            // ONE_STEP completes on STRAIGHT, TWO_STEP on DOWN. For example, TWO_STEP with a
            // STRAIGHT pass moves to the DOWN step, and a DOWN pass then gives Success. Under
            // ONE_STEP, a DOWN pass sets the DOWN step again.
            if (stepMode == stepMode2 ? direction == CalibrationViewModel.Direction.DOWN : direction == CalibrationViewModel.Direction.STRAIGHT) {
                this.owner.setState(CalibrationState2.Success.INSTANCE);
            } else {
                this.owner.setState(new HeadPositionInfo(CalibrationViewModel.Direction.DOWN));
            }
        } else {
            // Any failure ends the flow: the error state is shown and the running job is stopped.
            this.owner.setState(CalibrationStepsKt.getErrorState());
            Job job2 = this.owner.job;
            if (job2 != null) {
                job2.cancel(null);
            }
        }
        return Unit.INSTANCE;
    }
}
