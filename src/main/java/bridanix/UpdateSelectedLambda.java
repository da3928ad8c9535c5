/*
 * Applies each visibility flag from the shared states to a TileViewModel. Each flag gets a fresh
 * instance through create, and invokeSuspend swaps in a new State2 without suspending.
 */
package bridanix;

import kotlin.Unit;

import kotlin.ResultKt;

import app.pridavio.BridaNixFragmentInfo;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Collector for the cross-selling visibility flag. It replaces only showBridaNix in the view
 * model state and keeps the current fragment.
 */
public final class UpdateSelectedLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Flag this instance applies. A null value fails on unboxing in invoke, and a non-Boolean
     * value fails on the cast there.
     */
    public boolean selected;
    public final TileViewModel viewModel;

    public UpdateSelectedLambda(TileViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object selected, kotlin.coroutines.Continuation continuation) {

        UpdateSelectedLambda lambda = new UpdateSelectedLambda(viewModel, continuation);
        lambda.selected = ((Boolean) selected).booleanValue();
        return lambda;
    }

    @Override
    public final Object invoke(Object o, Object continuation) {
        boolean selected = ((Boolean) o).booleanValue();

        UpdateSelectedLambda lambda = (UpdateSelectedLambda) create(Boolean.valueOf(selected), (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean visible = this.selected;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        TileViewModel viewModel = this.viewModel;
        // Each update reads the current state and writes a copy, so a fragment stored earlier by
        // UpdateTileStateLambda is carried over. For example, state (true, F) with flag false
        // becomes (false, F).
        State2 state2 = (State2) viewModel.stateHolder.getValue();
        BridaNixFragmentInfo fragment = state2.bridaNixFragment;
        // Throws NullPointerException if the state holder ever held null.
        state2.getClass();
        State2 st = new State2(visible, fragment);
        viewModel.stateHolder.setValue(st);
        return Unit.INSTANCE;
    }
}
