package app.touchcontrols.ui;

import app.coroutines.jvm.SuspendLambda;

import app.coroutines.context.Continuation;

import app.function.BiFunction;

import app.lang.Unit;

import app.coroutines.intrinsics.CoroutineSingletons;

import androidx.room.b0_2;

/**
 * Collector that writes each emitted visibility flag into uiState.
 */
public final class UpdateStateOnBoolean extends SuspendLambda implements BiFunction {
    public final FeatureViewModel viewModel;
    public boolean zero;

    public UpdateStateOnBoolean(FeatureViewModel featureViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = featureViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The flag is unboxed here, so a null emission throws NullPointerException before any
        // state changes.
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        UpdateStateOnBoolean updateStateOnBoolean = new UpdateStateOnBoolean(this.viewModel, continuation);
        updateStateOnBoolean.zero = zBooleanValue;
        return updateStateOnBoolean;
    }

    @Override // app.function.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        UpdateStateOnBoolean updateStateOnBoolean = (UpdateStateOnBoolean) create(Boolean.valueOf(zBooleanValue), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updateStateOnBoolean.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = this.zero;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        b0_2.H(obj);
        // The copy starts from the current uiState, so only the flag changes and the other fields
        // carry over.
        this.viewModel.uiState.setValue(VoiceControlState.copy((VoiceControlState) this.viewModel.uiState.getValue(), z, null, null, 14));
        return Unit.INSTANCE;
    }
}
