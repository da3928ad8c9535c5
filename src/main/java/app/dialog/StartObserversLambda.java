/*
 * A suspend lambda, run once in a coroutine scope, that connects the view model to the shared
 * listening controller. It reads the controller's current ListeningUiState, subscribes the view
 * model to two of its flows and starts four loader coroutines. The view model itself is the
 * CoroutineScope for every subscription and launch, so they all share its lifetime. The body
 * returns Unit without waiting for any of that work.
 */
package app.dialog;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function2;

import app.spatial.SpatialAudioHolder;

import app.spatialstate.ListeningUiState;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class StartObserversLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SpatialAudioViewModel viewModel;

    public StartObserversLambda(SpatialAudioViewModel viewModel, Continuation $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new StartObserversLambda(viewModel, $completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        StartObserversLambda instance = (StartObserversLambda) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Reads uiState once; only the flows inside this snapshot are followed, not any later
        // replacement of the value.
        ListeningUiState listeningUiState = (ListeningUiState) SpatialAudioHolder.lock.getController().uiState.getValue();
        MutableStateFlow stateFlow = listeningUiState.bridaNix;
        SpatialAudioViewModel $this$launch = viewModel;
        UpdateStateLambda updateStateLambda = new UpdateStateLambda($this$launch, null);
        // Each bridaNix emission goes to UpdateStateLambda, which stores it in the sheet state.
        FlowKt.launchIn(FlowKt.onEach(stateFlow, updateStateLambda), $this$launch);
        BooleanStateLambda booleanStateLambda = new BooleanStateLambda($this$launch, null);
        // Each showBridaNix emission goes to BooleanStateLambda, which sets the first slot of the
        // sheet state.
        FlowKt.launchIn(FlowKt.onEach(listeningUiState.showBridaNix, booleanStateLambda), $this$launch);
        // Used only to throw NullPointerException if the view model is null, before any launch.
        $this$launch.getClass();
        // The four launches use an empty context and start right away; they run independently, so
        // their order of completion is not fixed.
        BuildersKt.launch($this$launch, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> FeatureActivator.INSTANCE.run(c));
        BuildersKt.launch($this$launch, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> ModeLoader.INSTANCE.run($this$launch, c));
        BuildersKt.launch($this$launch, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> PhoneAudioSupportLoader.INSTANCE.run($this$launch, c));
        BuildersKt.launch($this$launch, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> JobStarter.INSTANCE.run($this$launch, c));
        return Unit.INSTANCE;
    }
}
