package app.touchcontrols.ui;

import crosssell.BridaNixKey;

import app.coroutines.jvm.SuspendLambda;

import app.coroutines.context.Continuation;

import app.function.BiFunction;

import app.lang.Unit;

import app.coroutines.intrinsics.CoroutineSingletons;

import androidx.room.b0_2;

/**
 * Collector that writes each emitted BridaNixKey into uiState.
 */
public final class UpdateStateOnFlow extends SuspendLambda implements BiFunction {
    public Object any;
    public final FeatureViewModel viewModel;

    public UpdateStateOnFlow(FeatureViewModel featureViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = featureViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateStateOnFlow updateStateOnFlow = new UpdateStateOnFlow(this.viewModel, continuation);
        updateStateOnFlow.any = obj;
        return updateStateOnFlow;
    }

    @Override // app.function.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        // Each emission creates a fresh instance that stores the key in any. The body runs without
        // suspending.
        UpdateStateOnFlow updateStateOnFlow = (UpdateStateOnFlow) create((BridaNixKey) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updateStateOnFlow.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BridaNixKey bridaNixKey = (BridaNixKey) this.any;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        b0_2.H(obj);
        // The copy starts from uiState's value at this moment, so fields set by the other
        // collectors carry over. A null key is stored as it is.
        this.viewModel.uiState.setValue(VoiceControlState.copy((VoiceControlState) this.viewModel.uiState.getValue(), false, bridaNixKey, null, 13));
        return Unit.INSTANCE;
    }
}
