package app.crusher4;

import app.coroutines.CoroutineScope;

import app.function.BiFunction;

import androidx.room.b0_2;

import app.continuation.Continuation;

import app.intrinsics.CoroutineSingletons;

import app.suspend.SuspendLambda;

import app.lang.Unit;

/**
 * Writes one slider value into the UI state. The value is fixed at construction, and create copies
 * it.
 */
public final class CrusherSliderLambda extends SuspendLambda implements BiFunction {
    public final CrusherViewModel viewModel;
    public final float value;

    public CrusherSliderLambda(CrusherViewModel crusherViewModel, float f, Continuation continuation) {
        super(2, continuation);
        this.viewModel = crusherViewModel;
        this.value = f;
    }

    @Override // app.function.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        CrusherSliderLambda crusherSliderLambda = (CrusherSliderLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        crusherSliderLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CrusherSliderLambda(this.viewModel, this.value, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        b0_2.H(obj);
        CrusherViewModel crusherViewModel = this.viewModel;
        // 15 is 01111 in binary, so only the fifth field, level, is replaced.
        crusherViewModel.uiState.setValue(BridaNixState.copy$default(crusherViewModel.currentState(), false, null, null, false, this.value, 15));
        return Unit.INSTANCE;
    }
}
