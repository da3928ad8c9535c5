/*
 * Feeds emitted Boolean values into DialogViewModel's uiState, replacing the visibility flag and
 * keeping the fragment key already stored. create unboxes the value into enabled on a new
 * instance. invoke runs that instance's body once and returns Unit, and the body never suspends.
 */
package app.ui.dialog;

import app.crosssell4.BridaNixFragmentKey;

import kotlin.ResultKt;

import app.function.BiFunction;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BooleanStateJob extends SuspendLambda implements BiFunction<Object, Object, Object> {
    /**
     * Unboxed in create, so a null element fails there with a NullPointerException.
     */
    public boolean enabled;
    public final DialogViewModel owner;

    public BooleanStateJob(DialogViewModel dialogViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = dialogViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BooleanStateJob booleanStateJob = new BooleanStateJob(this.owner, continuation);
        booleanStateJob.enabled = ((Boolean) obj).booleanValue();
        return booleanStateJob;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        BooleanStateJob booleanStateJob = (BooleanStateJob) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body's return value is dropped, and the caller always gets Unit.
        booleanStateJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean enabled = this.enabled;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DialogViewModel dialogViewModel = this.owner;
        // The state is read, then replaced with a new object rather than changed in place.
        // Example: state (true, K) with enabled false becomes (false, K).
        BridaNixState state = (BridaNixState) dialogViewModel.uiState.getValue();
        BridaNixFragmentKey bridaNixFragmentKey = state.bridaNixFragment;
        dialogViewModel.uiState.setValue(new BridaNixState(enabled, bridaNixFragmentKey));
        return Unit.INSTANCE;
    }
}
