/*
 * Coroutine body that writes each Boolean passed to invoke into the view model's UI state,
 * replacing one field and keeping the rest. invoke builds an instance holding the value and runs
 * invokeSuspend on it directly with Unit.
 */
package app.battery3;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class FlagUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final SuperhearingViewModel viewModel;
    public boolean value;

    public FlagUpdater(SuperhearingViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        FlagUpdater updater = new FlagUpdater(this.viewModel, continuation);
        updater.value = (Boolean) value;
        return updater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean v = (Boolean) obj;
        // Unboxing makes a null argument throw NullPointerException before any state changes.
        v.booleanValue();
        FlagUpdater updater = (FlagUpdater) create(v, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean flag = value;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SuperhearingViewModel model = viewModel;
        // The mask 95 is binary 1011111, with only bit 5 clear. Only the sixth value, flag, is
        // taken from the arguments, and the other six fields keep the current state's values.
        BatteryPredictionState state = BatteryPredictionState.copy(model.getUiState(), false, null, null, null, null, flag, null, 95);
        // Replaces the whole state object held in uiState with the copy.
        model.uiState.setValue(state);
        return Unit.INSTANCE;
    }
}
