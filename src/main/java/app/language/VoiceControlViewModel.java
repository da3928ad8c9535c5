/*
 * View model that holds the voice control screen state and keeps it in step with the voice control
 * manager. The constructor builds the initial VoiceControlState, then launches collectors in this
 * scope. They cover recognition combined with repository state, the BridaNixConfig flow, the
 * enabled flow and a loader. Those collectors and enableVoiceControl all change state through
 * getState and setState, which read and replace the single value in stateHolder. Every coroutine
 * launched here uses the context from getCoroutineContext, which includes scopeHandler.
 */
package app.language;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.p0_2;

import app.appkit2.FeatureId;
import app.appkit2.PurchaseSource;
import app.battery2.FlowMapper;
import app.checks.Preconditions;
import app.collections.EmptyList;
import app.command.VoiceControlProperties;
import app.compose.ComposeFlags;
import app.compose.MutableState;
import kotlin.Lazy;
import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.coroutines.core.CoroutineContextHolder;
import app.di12.AppContainer;
import app.flow2.CollectFlow;
import app.flow2.CombinedFlow2;
import app.flow2.FilteredFlow;
import app.flow2.FlowCollectorRef;
import app.flow2.FlowUtils;
import app.flow2.SharingPolicy;
import bridanix.ViewModelErrorReporter;
import app.screens.ScreenFactory;
import mimi.sdk.flow.FlowSuspendLambda;
import app.util5.CommonUtils;
import app.voice.VoiceControlManager;
import app.voice.VoiceControlRegistry;
import app.voice3.VoiceEvents;
import app.voice3.VoiceSession;
import app.voicecontrol2.EventManagerWrapper;
import app.voicecontrol2.FlowEmitter;
import app.voicecontrol2.FlowSignalEmitter;
import app.voicecontrol2.RepositoryHolder;
import ixmelin.TransformingFlowCollector;
import ixmelin.IxmeLinRepository;

public final class VoiceControlViewModel extends ViewModel implements CoroutineScope {
    /**
     * Field initializers run before the constructor body. This field is therefore set before the
     * constructor passes this as a scope to shareIn and launchIn, and getCoroutineContext can add
     * it.
     */
    public final ViewModelErrorReporter scopeHandler = new ViewModelErrorReporter(this, "VoiceControlViewModel");
    public final Lazy screenLazy = Preconditions.lazy(new ScreenFactory(14));
    public final FlowCollectorRef uiState;
    public final MutableState stateHolder;

    public VoiceControlViewModel() {
        VoiceControlManager voiceControlManager = VoiceControlRegistry.manager;
        this.uiState = FlowUtils.shareIn(((EventManagerWrapper) voiceControlManager.getConfig().eventManagerWrapper.getValue()).eventManager.events, this, SharingPolicy.whileSubscribed(3, 0L));
        // stateHolder gets its initial value before any collector is launched below, because those
        // collectors read and replace it through getState and setState.
        this.stateHolder = ComposeFlags.mutableStateOf(new VoiceControlState(true, true, EmptyList.INSTANCE, false, false, false, false, false, true, null));
        final VoiceControlProperties propsFlow = ((IxmeLinRepository) voiceControlManager.getConfig().getIxmeLinRepository()).getProperties();
        final FilteredFlow recognitionFlow = voiceControlManager.getRecognitionFlow();
        final RepositoryHolder repositoryHolder = (RepositoryHolder) voiceControlManager.getConfig().repositoryHolder.getValue();
        final IxmeLinRepository repository = (IxmeLinRepository) repositoryHolder.repository;
        // The secondary and primary repository states each pass through FilteredFlow, FlowMapper
        // and TransformingFlowCollector (tagged 1 and 0) and their own emitter. CombinedFlow2 then
        // joins them with a FlowSuspendLambda over repositoryHolder.
        CombinedFlow2 combinedFlow = new CombinedFlow2(new CollectFlow(new TransformingFlowCollector(new FlowMapper(new FilteredFlow(repository.voiceControlDataSource.secondaryState), 8), repository, 1), new FlowEmitter(2, null)), new CollectFlow(new TransformingFlowCollector(new FlowMapper(new FilteredFlow(repository.voiceControlDataSource.primaryState), 8), repository, 0), new FlowSignalEmitter(2, null)), new FlowSuspendLambda(repositoryHolder, null, 1), 0);
        final FlowMapper flowMapper = new FlowMapper(combinedFlow, 6);
        // Recognition events are combined with that mapped repository flow. CommandType2, built
        // with this view model and the properties flow, receives each combination.
        FlowUtils.launchIn(new CombinedFlow2(recognitionFlow, flowMapper, new CommandType2(this, propsFlow, null), 0), this);
        VoiceEvents voiceEvents = (VoiceEvents) voiceControlManager.getConfig().voiceEvents.getValue();
        // Each BridaNixConfig replaces the config in state through StateUpdateLambda; the next
        // line writes each enabled value through EnabledToggleLambda.
        FlowUtils.launchIn(new CollectFlow(voiceEvents.bridaNixFlow, new StateUpdateLambda(this, null), 4), this);
        FlowUtils.launchIn(new CollectFlow(voiceEvents.enabledFlow, new EnabledToggleLambda(this, null), 4), this);
        VoiceControlLoader voiceControlLoader = new VoiceControlLoader(this, null);
        // The loader is launched last, after every flow collector is attached.
        CoroutineLauncher.launch(this, null, null, voiceControlLoader, 3);
    }

    public final void enableVoiceControl() {
        // Mask 1022 clears only bit 0, so the first state value becomes true and the rest are
        // kept. The state is written before the manager launches its additional config and before
        // the toggle event is tracked.
        setState(VoiceControlState.copy$default(getState(), true, false, null, false, false, false, false, false, null, 1022));
        VoiceControlRegistry.manager.launchAdditionalConfig();
        AppContainer.tracker.track(CommonUtils.featureToggleEvent(true, "voice-control", FeatureId.VOICE_CONTROL.getId(), PurchaseSource.IN_APP));
    }

    @Override // app.coroutines.CoroutineScope
    public final CoroutineContextHolder getCoroutineContext() {
        // Adds scopeHandler to the returned context, so every coroutine launched with this view
        // model as its scope carries it.
        return p0_2.l(this).context.plus(this.scopeHandler);
    }

    public final VoiceControlState getState() {
        // The value is cast back from the holder, which the constructor and setState fill with
        // VoiceControlState values.
        return (VoiceControlState) this.stateHolder.getValue();
    }

    public final void setState(VoiceControlState voiceControlState) {
        this.stateHolder.setValue(voiceControlState);
    }

    @Override
    public final void onCleared() {
        VoiceControlManager voiceControlManager = VoiceControlRegistry.manager;
        // The session is touched only when initializedFlow holds true.
        if (((Boolean) VoiceControlRegistry.initializedFlow.getValue()).booleanValue()) {
            // Resolves the lazily created session and only checks it for null
            ((VoiceSession) voiceControlManager.getConfig().voiceSession.getValue()).getClass();
        }
        super.onCleared();
    }
}
