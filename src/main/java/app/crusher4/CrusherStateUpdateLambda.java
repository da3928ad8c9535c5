/*
 * Coroutine body that stores a received BridaNixKey as the view model's BridaNix fragment key,
 * leaving the other state slots as currentState() holds them. invoke casts the value, builds a
 * fresh instance holding it through create, and runs that instance at once.
 */
package app.crusher4;

import app.crosssell5.BridaNixKey;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class CrusherStateUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Key handed to create. A null key passes the cast and is stored as null, the same as the
     * state's initial fragment.
     */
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
        ResultKt.throwOnFailure(obj);
        // Only the second copy argument is replaced; showBridaNix, the command list, the enabled
        // flag and the level are re-read and kept.
        this.viewModel.uiState.setValue(this.viewModel.currentState().copy(this.viewModel.currentState().getShowBridaNix(), bridaNixKey, this.viewModel.currentState().getVoiceControlCommands(), this.viewModel.currentState().isCrusherEnabled(), this.viewModel.currentState().getCrusherLvl()));
        return Unit.INSTANCE;
    }
}
