package app.touchcontrols.ui;

import app.coroutines.CoroutineScope;

import app.flow2.FlowUtils;
import app.flow2.CollectFlow;

import crosssell.BridaNixState;

import app.spotify.SpotifyHolder;

import app.lang.Lazy2;
import app.lang.Unit;

import app.coroutines.jvm.SuspendLambda;

import app.coroutines.context.Continuation;

import app.function.BiFunction;

import androidx.lifecycle.p0_2;
import androidx.room.b0_2;

import app.coroutines.intrinsics.CoroutineSingletons;

/**
 * Coroutine started by FeatureViewModel that subscribes it to the cross-selling selection and
 * visibility.
 */
public final class LoadFeatureState extends SuspendLambda implements BiFunction {
    public final FeatureViewModel viewModel;

    public LoadFeatureState(FeatureViewModel featureViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = featureViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadFeatureState(this.viewModel, continuation);
    }

    @Override // app.function.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        LoadFeatureState loadFeatureState = (LoadFeatureState) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadFeatureState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        b0_2.H(obj);
        // bridaNixState is a lazy value read on the shared session state, so every view model
        // observes the same flows.
        BridaNixState bridaNixState = (BridaNixState) ((Lazy2) SpotifyHolder.instance.getSessionState().bridaNixState).getValue();
        // Both collectors run in the view model scope and stop with it. This body does not wait
        // for them, so it returns right after launching.
        FlowUtils.launchIn(new CollectFlow(bridaNixState.selectedFragment, new UpdateStateOnFlow(this.viewModel, null), 4), p0_2.l(this.viewModel));
        FlowUtils.launchIn(new CollectFlow(bridaNixState.visible, new UpdateStateOnBoolean(this.viewModel, null), 4), p0_2.l(this.viewModel));
        return Unit.INSTANCE;
    }
}
