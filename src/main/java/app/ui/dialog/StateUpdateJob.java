/*
 * Writes each emitted BridaNixFragmentKey into DialogViewModel's uiState while keeping the current
 * visibility flag. create keeps the key on a new instance in result, invoke runs that instance
 * once, and the body completes without suspending.
 */
package app.ui.dialog;

import app.crosssell4.BridaNixFragmentKey;

import kotlin.ResultKt;

import app.function.BiFunction;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StateUpdateJob extends SuspendLambda implements BiFunction<Object, Object, Object> {
    /**
     * Holds the emitted key. A null key passes the cast in create and is stored as it is.
     */
    public Object result;
    public final DialogViewModel owner;

    public StateUpdateJob(DialogViewModel dialogViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = dialogViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StateUpdateJob stateUpdateJob = new StateUpdateJob(this.owner, continuation);
        stateUpdateJob.result = obj;
        return stateUpdateJob;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((StateUpdateJob) create((BridaNixFragmentKey) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BridaNixFragmentKey bridaNixFragmentKey = (BridaNixFragmentKey) this.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DialogViewModel dialogViewModel = this.owner;
        // Example: a current state of (true, A) and an emitted B give (true, B); from the initial
        // (true, null), the first key fills the empty slot.
        BridaNixState state = (BridaNixState) dialogViewModel.uiState.getValue();
        boolean showBridaNix = state.showBridaNix;
        dialogViewModel.uiState.setValue(new BridaNixState(showBridaNix, bridaNixFragmentKey));
        return Unit.INSTANCE;
    }
}
