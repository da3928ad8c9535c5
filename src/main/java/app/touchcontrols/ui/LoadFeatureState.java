/*
 * Suspend lambda launched from the FeatureViewModel constructor. It reads the shared BridaNix
 * state and starts two collectors that write into the view model's uiState: one for
 * selectedFragment through UpdateStateOnFlow and one for visible through UpdateStateOnBoolean.
 * launchIn returns at once, so this lambda finishes immediately while both collectors keep running
 * in viewModelScope.
 */
package app.touchcontrols.ui;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.FlowKt;

import crosssell.BridaNixState;

import app.spotify.SpotifyHolder;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LoadFeatureState extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FeatureViewModel viewModel;

    public LoadFeatureState(FeatureViewModel featureViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = featureViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; the lambda needs only the view model.
        return new LoadFeatureState(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        LoadFeatureState loadFeatureState = (LoadFeatureState) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadFeatureState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // bridaNixState is a lazy value read on the shared session state, so every view model
        // observes the same flows.
        BridaNixState bridaNixState = (BridaNixState) ((Lazy) SpotifyHolder.instance.getSessionState().bridaNixState).getValue();
        // Both collectors use viewModelScope rather than the view model's own scope, so the
        // lifecycleScope handler is not in their context; each stops when the view model is
        // cleared.
        FlowKt.launchIn(FlowKt.onEach(bridaNixState.selectedFragment, new UpdateStateOnFlow(this.viewModel, null)), ViewModelKt.getViewModelScope(this.viewModel));
        FlowKt.launchIn(FlowKt.onEach(bridaNixState.visible, new UpdateStateOnBoolean(this.viewModel, null)), ViewModelKt.getViewModelScope(this.viewModel));
        return Unit.INSTANCE;
    }
}
