/*
 * Coroutine body that stores each BridaNixKey passed to invoke in the view model's UI state,
 * leaving every other field as it was. invoke builds a new instance holding the key and runs
 * invokeSuspend on it directly with Unit, so it never suspends.
 */
package app.battery3;

import kotlin.Unit;

import kotlin.ResultKt;

import app.crosssell.BridaNixKey;

import kotlin.jvm.functions.Function2;

public final class UiStateUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final SuperhearingViewModel viewModel;
    public Object value;

    public UiStateUpdater(SuperhearingViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        UiStateUpdater updater = new UiStateUpdater(this.viewModel, continuation);
        updater.value = value;
        return updater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Casting to BridaNixKey throws ClassCastException for other types; a null passes the cast
        // and is written as the key.
        UiStateUpdater updater = (UiStateUpdater) create((BridaNixKey) value, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BridaNixKey key = (BridaNixKey) value;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SuperhearingViewModel model = viewModel;
        // The mask 63 is binary 0111111: bits 0 to 5 keep the current six fields, and only bit 6,
        // the seventh value key, is taken from the arguments.
        BatteryPredictionState state = BatteryPredictionState.copy(model.getUiState(), false, null, null, null, null, false, key, 63);
        model.uiState.setValue(state);
        return Unit.INSTANCE;
    }
}
