/*
 * Presents voice control as an app experience: it answers the host's metadata queries (id, title,
 * icon, colors, sub-features) and routes lifecycle calls to the shared manager companion and the
 * static fields of VoiceControlRegistry. init delegates to initialize, getUI to initVoiceControl,
 * isInitialized reads VoiceControlRegistry.initializedFlow, and release tears down the registry's
 * shared state. Cross-selling calls are forwarded unchanged to a single BridaNixController.
 */
package app.voice;

import app.appkit2.FeatureId;
import app.command.EmptyCommands;
import app.di2.RemoteModule;
import app.experience.ConnectionFlowProvider;
import app.experience.ExperienceProvider;
import experience.Feature2;
import app.logging.Logger2;
import app.state.FlowChannels;
import app.state.RepositoryHolder;
import app.state.SensorStateHub;
import app.theme2.VoiceControlColors;
import app.theme2.VoiceControlTheme;
import voicedetection.VadVoiceSession;
import app.voice3.VoiceControlManager;
import app.voice3.IxmeLinDownloadManager;
import app.voice4.VoiceController;
import app.voice4.VoiceSession;
import app.voicecontrol2.EventManagerCarrier;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import graphics.Color2;

import android.content.Context;
import android.graphics.Color;

import androidx.fragment.app.Fragment;

import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotHardwareSupportedException;
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException;
import com.renronor.vad.webrtc.VadWebRTC;

import java.util.List;

public final class VoiceControlFeature extends ExperienceProvider implements Feature2, ConnectionFlowProvider {
    public final BridaNixController bridaNix = new BridaNixController();

    @Override
    public final kotlinx.coroutines.flow.Flow<?> getConnectionFlow() {
        return VoiceControlRegistry.manager.getConnectionFlow();
    }

    @Override
    public final void close() {
        app.voice.VoiceControlManager companion = VoiceControlRegistry.manager;
        // Closing only emits EmptyCommands to the event manager's output. Unlike release, it
        // cancels nothing and resets no state.
        EventManagerCarrier carrier = (EventManagerCarrier) companion.getConfig().helperRepository.getValue();
        EmptyCommands command = EmptyCommands.INSTANCE;
        carrier.getClass();
        FlowChannels hub = carrier.getEventManager();
        hub.getClass();
        hub.output.tryEmit(command);
    }

    @Override
    public final List getBackgroundColor() {
        // Each color is null when VoiceControlTheme.colors is null, so the list always has two
        // entries, start then end, and either of them may be null.
        VoiceControlColors startColors = VoiceControlTheme.colors;
        Color startColor = null;
        if (startColors != null) {
            startColor = Color.valueOf(Color2.toArgb(startColors.featuresIconBackgroundStart));
        }
        VoiceControlColors endColors = VoiceControlTheme.colors;
        Color endColor = null;
        if (endColors != null) {
            endColor = Color.valueOf(Color2.toArgb(endColors.featuresIconBackgroundEnd));
        }
        return CollectionsKt.listOf(new Color[]{startColor, endColor});
    }

    @Override
    public final List getDependencies() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final String getId() {
        return FeatureId.VOICE_CONTROL.getId();
    }

    @Override
    public final int getImage() {
        VoiceControlColors colors = VoiceControlTheme.colors;
        // Reads the icon's resource id directly, so VoiceControlTheme.icon must be set before this
        // is called.
        return VoiceControlTheme.icon.resId;
    }

    @Override
    public final List getSubFeatures() {
        return CollectionsKt.listOf(new String[]{FeatureId.EXTENDED_VOICE_CONTROL.getId(), FeatureId.VOICE_ID.getId()});
    }

    @Override
    public final int getTitle() {
        return 2132017791;
    }

    @Override
    public final Object getUI(Continuation continuation) throws ExperienceNotPurchasedException {
        app.voice.VoiceControlManager companion = VoiceControlRegistry.manager;
        // The host must pass a ContinuationImpl or the cast throws. Whatever initVoiceControl
        // returns, including the suspension marker, is handed back as is, and a missing purchase
        // surfaces as ExperienceNotPurchasedException.
        return companion.initVoiceControl((ContinuationImpl) continuation);
    }

    @Override
    public final void hideBridaNix() {
        this.bridaNix.hideBridaNix();
    }

    @Override
    public final Object init(Context context, Continuation continuation) throws ExperienceNotHardwareSupportedException {
        app.voice.VoiceControlManager companion = VoiceControlRegistry.manager;
        Object result = companion.initialize(context, (ContinuationImpl) continuation);
        // Passes the suspension marker through so the caller waits, and turns any completed value
        // into Unit. For example, if initialize finishes without suspending and returns some
        // object, the host still receives Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        Object value = VoiceControlRegistry.initializedFlow.getValue();
        // The flow starts as FALSE and release sets it back to FALSE. A null value here would
        // throw on unboxing.
        return ((Boolean) value).booleanValue();
    }

    @Override
    public final Object isSupported(Continuation continuation) {
        app.voice.VoiceControlManager companion = VoiceControlRegistry.manager;
        // Answers straight from the static check. The continuation is not handed on, so this call
        // does not suspend.
        return app.voice.VoiceControlManager.isSupported();
    }

    @Override
    public final void release() {
        app.voice.VoiceControlManager companion = VoiceControlRegistry.manager;
        // The flag is cleared first and unconditionally, so isInitialized reports false even when
        // no registry instance exists and the rest of the teardown is skipped.
        MutableStateFlow flow = VoiceControlRegistry.initializedFlow;
        Boolean bool = false;
        flow.getClass();
        flow.setValue(bool);

        // The teardown runs only while a registry instance exists. instance is set to null as the
        // last step, so a second release call finds null and does only the flag reset above.
        if (VoiceControlRegistry.instance != null) {
            VoiceControlRegistry.queue = null;
            try {
                if (VoiceControlRegistry.initialized) {
                    VoiceControlRegistry.initialized = false;
                }
            } catch (Exception e) {
                Logger2.instance.errorWithCause("VoiceId release failed", e);
            }

            // The VAD is closed only when a voice session exists, and that session must be a
            // VadVoiceSession.
            VoiceSession voiceSession = ((ixmelin.VoiceControlManager) companion.getConfig().networkHandler.getValue()).voiceSession;
            if (voiceSession != null) {
                ((VadVoiceSession) voiceSession).detector.vad.close();
            }

            RemoteModule remote = (RemoteModule) companion.getConfig().apiModule.getValue();
            IxmeLinDownloadManager ixmeLinDownloadManager = (IxmeLinDownloadManager) remote.getRepositoryImpl().getValue();
            // Forgets the in-progress voice-pack downloads before the download scope's job is
            // cancelled.
            ixmeLinDownloadManager.ixmeLinRepository.downloadingVoicePacks.clear();
            JobKt.cancel(ixmeLinDownloadManager.getCoroutineScope().getCoroutineContext(), (java.util.concurrent.CancellationException) null);

            VoiceControlManager voiceManager = companion.getConfig().getVoiceControlManager();
            voiceManager.getClass();
            Logger2.instance.debug("VoiceControlManager | clearAndDispose");
            // Cancels the job in the manager scope's context with no cause, then clears its
            // configured, initialized, config-inited and IxmeLin-loaded flags.
            JobKt.cancel(voiceManager.getScope().getCoroutineContext(), (java.util.concurrent.CancellationException) null);
            voiceManager.setConfigured(false);
            voiceManager.setInitialized(false);
            voiceManager.setConfigInited(false);
            voiceManager.setIxmeLinLoaded(false);

            SensorStateHub dataSource = companion.getConfig().getDataSource();
            // Returns the data source to its idle values: not busy, with no latest device, no
            // pending command and no error.
            MutableStateFlow busyFlow = dataSource.getBusy();
            Boolean busy = Boolean.FALSE;
            busyFlow.getClass();
            busyFlow.setValue(busy);

            dataSource.getLatestDevice().setValue(null);
            dataSource.getPendingCommand().setValue(null);
            dataSource.getErrorState().setValue(null);

            // The scope from companion.getInstance() also has its job cancelled, so coroutines
            // launched there are cancelled along with the rest.
            JobKt.cancel(companion.getInstance().getScope().getCoroutineContext(), (java.util.concurrent.CancellationException) null);

            ((RepositoryHolder) companion.getConfig().networkSource.getValue()).repository = null;

            VoiceController settings = companion.getConfig().speechToText;
            // speechToText may be absent, so it is cleared only when set.
            if (settings != null) {
                settings.clear();
            }

            VoiceControlRegistry.instance = null;
        }
    }

    @Override
    public final void setBridaNix(Fragment fragment) {
        this.bridaNix.setBridaNix(fragment);
    }

    @Override
    public final void showBridaNix() {
        this.bridaNix.showBridaNix();
    }
}
