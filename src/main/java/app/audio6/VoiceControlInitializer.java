/*
 * Collector lambda for the voice control enabled flag. On true, it restarts two flow pipelines on
 * the owner: recognition states into VoiceControlStateCollector, tracked in contextJob, and
 * playback through CardFlow into WakeWordCollector, tracked in sessionJob. Each pipeline is
 * launched in the owner's scope on the dispatcher from its StoreDependencies, and the old job is
 * cancelled first so that repeated true values do not stack collectors. Both pipelines need
 * VoiceControlRegistry's initializedFlow to be true, and the wake word pipeline also needs a
 * loaded manifest with at least one wake word.
 */
package app.audio6;

import app.misc.AudioStateListenerStopper;

import kotlinx.coroutines.Job;

import app.flow2.CollectFlow;

import kotlinx.coroutines.flow.Flow;

import app.flow2.FlowTransform;

import app.flow2.FlowUtils;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

import app.injection.StoreDependencies;

import app.voice.VoiceControlManager;

import app.voice.VoiceControlRegistry;

import app.audio.flow.ErrorLoggingLambda;

import app.battery2.FlowMapper;

import app.profile.cards.CardFlow;

import app.logging.Logger2;

import kotlin.ResultKt;

import agent.AudioAppManifest;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import dispatchers.CoroutineDispatchers;

import kotlin.Unit;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Initializes voice control and listens for wake words.
 */
public final class VoiceControlInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudioModel owner;

    /**
     * Unboxed in create, so a null element fails there; a false value only produces the log line.
     */
    public boolean enabled;

    public VoiceControlInitializer(AudioModel audioModel, Continuation continuation) {
        super(2, continuation);
        this.owner = audioModel;
    }

    @NotNull
    @Override
    public final Continuation create(@Nullable Object obj, @NotNull Continuation continuation) {
        VoiceControlInitializer initializer = new VoiceControlInitializer(this.owner, continuation);
        initializer.enabled = (Boolean) obj;
        return initializer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VoiceControlInitializer) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        boolean init = this.enabled;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Logger2 logger = Logger2.instance;
        logger.info("AAK | AudioModel | Voice Control initialized: " + init);
        if (init) {
            AudioModel owner = this.owner;
            owner.getClass();
            // The manager and the initialized flag are read from the static VoiceControlRegistry,
            // not from the owner.
            VoiceControlManager manager = VoiceControlRegistry.manager;
            MutableStateFlow initializedFlow = VoiceControlRegistry.initializedFlow;
            // Read here for the recognition pipeline and read again before the wake word pipeline,
            // so each step checks the value current at that moment.
            boolean isVoiceControlInitialized = ((Boolean) initializedFlow.getValue()).booleanValue();
            CoroutineDispatchers dispatchers = owner.coroutineDispatchers;
            if (isVoiceControlInitialized) {
                // Cancel the previous voice control state collection before restarting it
                Job contextJob = owner.contextJob;
                // Null means there is no earlier recognition pipeline to stop.
                if (contextJob != null) {
                    contextJob.cancel(null);
                }
                Flow recognitionFlow = manager.getRecognitionFlow();
                VoiceControlStateCollector stateCollector = new VoiceControlStateCollector(owner, null);
                // The chain is built inside out: the recognition flow, per-element
                // VoiceControlStateCollector, the logging VoiceControlListenerStarter, and then
                // FlowTransform with AudioStateListenerStopper. The numbers 4, 3 and 7 are passed
                // along as they stand.
                CollectFlow collectFlow = new CollectFlow(recognitionFlow, stateCollector, 4);
                VoiceControlListenerStarter stateListenerStarter = new VoiceControlListenerStarter(2, null);
                CollectFlow collectFlow2 = new CollectFlow(collectFlow, stateListenerStarter);
                AudioStateListenerStopper stateListenerStopper = new AudioStateListenerStopper(3, null, 7);
                FlowTransform flowTransform = new FlowTransform(collectFlow2, stateListenerStopper);
                StoreDependencies backgroundDispatcher = (StoreDependencies) dispatchers;
                // flowOn moves upstream work onto the dispatcher, and launchIn starts collection
                // with the owner as scope. The job therefore stops when that scope is cancelled or
                // when a later run cancels it above.
                owner.contextJob = FlowUtils.launchIn(FlowUtils.flowOn(flowTransform, backgroundDispatcher.dispatcher), owner);
            } else {
                // The wake word steps below still run after this warning, but they reach the same
                // initialized check.
                logger.warn("AAK | AudioModel | Voice Control is not initialized");
            }
            AudioAppManifest manifest = owner.getLoadedManifest();
            // With no manifest, the method returns here, and a recognition pipeline started above
            // keeps running.
            if (manifest == null) {
                logger.warn("AAK | AudioModel | AudioAppManifest is null, cannot observe Wake Words");
                return Unit.INSTANCE;
            }
            // The wake words are cast to Collection only to test for emptiness. An empty list logs
            // a warning and leaves any earlier wake word job running, because sessionJob is
            // cancelled only in the branch below.
            if (((Collection) manifest.getWakeWords()).isEmpty()) {
                logger.warn("AAK | AudioModel | No wake words defined in AudioAppManifest, cannot observe Wake Words");
            } else {
                logger.info("AAK | AudioModel | Observing Wake Words");
                if (((Boolean) initializedFlow.getValue()).booleanValue()) {
                    // Cancel the previous wake word collection before restarting it
                    Job sessionJob = owner.sessionJob;
                    // Null means no earlier wake word pipeline exists.
                    if (sessionJob != null) {
                        sessionJob.cancel(null);
                    }
                    Flow playbackFlow = manager.getPlaybackFlow();
                    ErrorLoggingLambda errorLoggingLambda = new ErrorLoggingLambda(3, null, 16);
                    CollectFlow collectFlow3 = new CollectFlow(playbackFlow, errorLoggingLambda);
                    // Playback flow, wrapped with ErrorLoggingLambda through CollectFlow, then
                    // CardFlow with the owner; the numbers 16 and 8 go through unchanged.
                    CardFlow cardFlow = new CardFlow(collectFlow3, owner, 8);
                    WakeWordCollector wakeWordCollector = new WakeWordCollector(owner);
                    CollectFlow flowVar = new CollectFlow(cardFlow, wakeWordCollector, 4);
                    WakeWordListenerStarter wakeWordListenerStarter = new WakeWordListenerStarter(2, null);
                    CollectFlow collectFlow4 = new CollectFlow(flowVar, wakeWordListenerStarter);
                    AudioStateListenerStopper stateListenerStopper = new AudioStateListenerStopper(3, null, 8);
                    FlowTransform flowTransform = new FlowTransform(collectFlow4, stateListenerStopper);
                    // Launched the same way as contextJob; returning here skips the
                    // not-initialized warning below.
                    owner.sessionJob = FlowUtils.launchIn(FlowUtils.flowOn(flowTransform, ((StoreDependencies) dispatchers).dispatcher), owner);
                    return Unit.INSTANCE;
                }
                // Reached when wake words exist but the initialized flag is false at this second
                // read.
                logger.warn("AAK | AudioModel | Voice Control is not initialized");
            }
        }
        return Unit.INSTANCE;
    }
}
