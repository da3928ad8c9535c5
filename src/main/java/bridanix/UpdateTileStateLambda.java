/*
 * Applies each selected fragment from the shared states to a TileViewModel. create supplies a
 * fresh instance per value. invokeSuspend writes a new State2 built from the current flag and that
 * fragment, without suspending.
 */
package bridanix;

import kotlin.Unit;

import kotlin.ResultKt;

import app.pridavio.BridaNixFragmentInfo;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Collector that stores each selected cross-selling fragment in the view model state. The current
 * showBridaNix flag is kept.
 */
public final class UpdateTileStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Value for this run; invoke casts it to BridaNixFragmentInfo before create. A null value
     * passes the cast and is stored as no fragment.
     */
    public Object update;
    public final TileViewModel viewModel;

    public UpdateTileStateLambda(TileViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object update, kotlin.coroutines.Continuation continuation) {
        UpdateTileStateLambda lambda = new UpdateTileStateLambda(viewModel, continuation);
        lambda.update = update;
        return lambda;
    }

    @Override
    public final Object invoke(Object update, Object continuation) {

        UpdateTileStateLambda lambda = (UpdateTileStateLambda) create((BridaNixFragmentInfo) update, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BridaNixFragmentInfo fragment = (BridaNixFragmentInfo) update;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        TileViewModel viewModel = this.viewModel;
        State2 holder = (State2) viewModel.stateHolder.getValue();
        boolean selected = holder.showBridaNix;
        // Throws NullPointerException if the state holder held null.
        holder.getClass();
        // For example, state (false, F1) and fragment F2 give (false, F2), so the flag set by
        // UpdateSelectedLambda is carried over.
        State2 state = new State2(selected, fragment);
        viewModel.stateHolder.setValue(state);
        return Unit.INSTANCE;
    }
}
