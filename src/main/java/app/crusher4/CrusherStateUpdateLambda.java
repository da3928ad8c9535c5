package app.crusher4;

import ec.BridaNixKey;

import app.function.BiFunction;

import androidx.room.b0_2;

import app.continuation.Continuation;

import app.intrinsics.CoroutineSingletons;

import app.suspend.SuspendLambda;

import app.lang.Unit;

/**
 * Copies each emitted cross-selling key into the crusher UI state.
 */
public final class CrusherStateUpdateLambda extends SuspendLambda implements BiFunction {
    public Object key;
    public final CrusherViewModel viewModel;

    public CrusherStateUpdateLambda(CrusherViewModel crusherViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = crusherViewModel;
    }

    @Override // app.function.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        CrusherStateUpdateLambda crusherStateUpdateLambda = (CrusherStateUpdateLambda) create((BridaNixKey) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        crusherStateUpdateLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CrusherStateUpdateLambda crusherStateUpdateLambda = new CrusherStateUpdateLambda(this.viewModel, continuation);
        crusherStateUpdateLambda.key = obj;
        return crusherStateUpdateLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BridaNixKey bridaNixKey = (BridaNixKey) this.key;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        b0_2.H(obj);
        // 29 is 11101 in binary, so only the second field, the key, is replaced; a null key is
        // written as null.
        this.viewModel.uiState.setValue(BridaNixState.copy$default(this.viewModel.currentState(), false, bridaNixKey, null, false, 0.0f, 29));
        return Unit.INSTANCE;
    }
}
