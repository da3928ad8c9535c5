/*
 * Coroutine body that copies a received CrusherState's isEnabled and level into the view model's
 * state. showBridaNix, the BridaNix fragment key and the voice command list are kept from the
 * current state. invoke creates a fresh instance carrying the value and runs it at once.
 */
package app.crusher4;

import app.crusher3.CrusherState;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class CrusherFlagUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The CrusherState handed to create.
     */
    public Object result;
    public final CrusherViewModel viewModel;

    public CrusherFlagUpdateLambda(CrusherViewModel crusherViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = crusherViewModel;
    }

    @Override // app.function.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        CrusherFlagUpdateLambda crusherFlagUpdateLambda = (CrusherFlagUpdateLambda) create((CrusherState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        crusherFlagUpdateLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CrusherFlagUpdateLambda crusherFlagUpdateLambda = new CrusherFlagUpdateLambda(this.viewModel, continuation);
        crusherFlagUpdateLambda.result = obj;
        return crusherFlagUpdateLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CrusherState crusherState = (CrusherState) this.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Only the last two copy arguments come from the received state. For example, isEnabled
        // true and level 0.5 replace whatever crusher flag and level were stored, while the first
        // three slots stay as they were.
        this.viewModel.uiState.setValue(this.viewModel.currentState().copy(this.viewModel.currentState().getShowBridaNix(), this.viewModel.currentState().getBridaNixFragment(), this.viewModel.currentState().getVoiceControlCommands(), crusherState.isEnabled, crusherState.level));
        return Unit.INSTANCE;
    }
}
