/*
 * Wires a TileViewModel to the shared BridaNix states when the view model launches it.
 * invokeSuspend reads the states and starts two independent collectors in the view model's scope.
 * One copies each selected fragment into the tile state, and the other copies each visibility
 * flag. The lambda returns at once without suspending, and the collectors keep running until that
 * scope is cancelled.
 */
package bridanix;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;

import app.pridavio.BridaNixStates;

import kotlin.Unit;
import kotlin.Lazy;

import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import app.transport.dispatch.BridaNixProvider;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ObserveTileStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TileViewModel viewModel;

    public ObserveTileStateLambda(TileViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        // The scope argument is ignored, because each run needs only the view model.
        return new ObserveTileStateLambda(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ObserveTileStateLambda lambda = (ObserveTileStateLambda) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The states come from the app-wide BridaNixProvider component, so every TileViewModel
        // observes the same selected-fragment and visibility flows.
        BridaNixStates states = (BridaNixStates) ((Lazy) BridaNixProvider.instance.component().states).getValue();
        MutableStateFlow selectedFragmentFlow = states.selectedFragment;
        UpdateTileStateLambda tileCollector = new UpdateTileStateLambda(viewModel, null);
        // A MutableStateFlow hands its current value to a new collector, so the tile state picks
        // up the present fragment right away, not only later changes.
        FlowKt.launchIn(FlowKt.onEach(selectedFragmentFlow, tileCollector), ViewModelKt.getViewModelScope(viewModel));
        UpdateSelectedLambda visibilityCollector = new UpdateSelectedLambda(viewModel, null);
        // This is launched like the first collector, so the two run as separate coroutines and
        // neither waits for the other.
        FlowKt.launchIn(FlowKt.onEach(states.visible, visibilityCollector), ViewModelKt.getViewModelScope(viewModel));
        return Unit.INSTANCE;
    }
}
