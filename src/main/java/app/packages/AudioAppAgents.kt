/*
 * Builds the agent side of one audio app from its AudioAppComponent: four shared streams, a lazily
 * built AgentManager and a view-model factory. The streams (uiEvents, eventPublisher,
 * webViewBridge, featureEvents) are made once per instance and handed both to the manager and to
 * every RentaNexViewModel the factory creates, so they all talk over the same channels. The
 * factory reads agentManager on each create, so creating the first view model is what builds the
 * manager. The Luna and featureId are read through the component on each use, not fixed when this
 * object is constructed.
 */
package app.packages

import agent.AudioManifestReader
import agent.state.AgentLanguageSettings
import agent.state.AgentManager
import agent.state.AgentSessionSettings
import agent.state.AgentTelemetry
import agent.state.AppStateSource
import agents.BannerMessageFetcher
import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.agent.AgentDeps
import app.agent.payloads.WebViewEventHandler
import app.appkit2.AnalyticsEvent
import app.clipboard.ContextHolder
import app.clipboard.FeatureContext
import app.conversation.AudioStateHolder
import app.device.session.DeviceWorker
import app.device.session.WebViewEventBus
import app.environment2.NetworkMonitor
import app.events8.EventPublisher
import app.io2.UpdateAgentsLanguagesUseCase
import app.metadata.StringHolder
import app.welnoza.LunaPreferencesStore
import app.welnoza.RentaNexViewModel
import app.wiring2.AgentManagerHolder
import app.wiring2.EventDataSourceHolder
import app.wiring2.EventManagerHolder
import app.wiring2.WebViewBridgeHolder
import app.wiring2.WebViewBridgeProvider
import appkit.AppKit
import kotlinx.coroutines.flow.MutableSharedFlow
import coroutine.LunaAudioSessionManager
import luna.agents.NotifyAllAgentsSettingsUpdatedUseCase
import luna.agents.RefreshAgentsUseCase
import luna.agents.UpdateActiveAgentUseCase
import quaridex.data.DropLatestChannels
import quaridex.data.DropOldestChannels
import settings.SettingsHolder

/**
 * The agent side of one AI audio app, over its component and its Luna: the agent manager (agents,
 * languages, mute, banner, the assistant's states towards the page) and the sheet's view model.
 * Built on first use, after the feature's setup (the Luna and the manifest exist then).
 */
class AudioAppAgents(private val component: AudioAppComponent, context: Context) {

    /**
     * Everything built here (feature context, network monitor, audio session manager) gets the
     * application context rather than the context passed in.
     */
    private val appContext = context.applicationContext
    private val featureId get() = component.featureId
    /**
     * Each read calls component.getLuna(), which looks the Luna up by featureId again, so it is
     * resolved only when a caller needs it.
     */
    private val luna get() = component.getLuna()

    /** The events the agent manager sends to the page (EventPublisher's stream). */
    val uiEvents = DeviceWorker(null, null, MutableSharedFlow<Any?>(extraBufferCapacity = 64))
    /**
     * The manager and every use case below get this one publisher over uiEvents, so all their
     * events reach the same 64-slot buffered flow.
     */
    val eventPublisher = EventPublisher(uiEvents)

    /** The page bridge: the page's commands in, the app's results out. */
    val webViewBridge = DropOldestChannels()

    /** The feature's internal events. */
    val featureEvents = DropLatestChannels()

    /** The agent screen's telemetry: the settings button press is tracked with the app's id. */
    private val telemetry = object : AgentTelemetry {
        // featureId is read when the button is pressed and goes into the event's "audio_app_id"
        // property.
        override fun onSettingsButtonPressed() {
            AppKit.instance.track(AnalyticsEvent("AudioAppSettingsButtonPressed", mapOf("audio_app_id" to featureId)))
        }
    }

    /**
     * Built once, on first read. Every value captured below, such as the banner address, stays
     * fixed for this manager's lifetime.
     */
    val agentManager: AgentManager by lazy {
        // The component's repository is lazy, so every use case here shares one AgentsRepository.
        val agents = component.getAgentsProvider().get()
        val store = component.dataStore.value
        val featureData = component.featureFlags.value
        val languages = component.localeProvider.value
        // The same instance is passed to the manager directly and into UpdateActiveAgentUseCase.
        val updateLanguages = UpdateAgentsLanguagesUseCase(agents, eventPublisher, languages)
        val refreshAgents = RefreshAgentsUseCase(agents, eventPublisher)
        // One AgentSessionSettings fills two constructor slots, so both see the same state.
        val sessionSettings = AgentSessionSettings()
        val container = luna.requireContainer()
        // The banner address is the manifest's (its UI part); empty while no manifest is loaded.
        val bannerUrl = AudioAppFeature.featureCache[featureId]?.audioModel?.loadedManifest?.ui?.bannerUrl.orEmpty()
        // Two separate SettingsHolder wrappers are made over the same FeatureDataStore.
        AgentManager(
            featureId,
            luna,
            component.createSessionManager(),
            WebViewEventBus(),
            uiEvents,
            telemetry,
            container.connectionRepository(),
            SettingsHolder(featureData),
            SettingsHolder(featureData),
            updateLanguages,
            languages,
            BannerMessageFetcher(component.getAccountRepository(), bannerUrl),
            container.sessionRepository(),
            AgentLanguageSettings(featureId, store),
            sessionSettings,
            sessionSettings,
            UpdateActiveAgentUseCase(
                agents,
                eventPublisher,
                NotifyAllAgentsSettingsUpdatedUseCase(agents, luna, eventPublisher),
                refreshAgents,
                AudioStateHolder(luna.audioModel),
                updateLanguages,
            ),
            refreshAgents,
            AppStateSource(),
        )
    }

    /** Builds the sheet's view model (RentaNexViewModel) of this app. */
    val viewModelFactory = object : ViewModelProvider.Factory {
        // modelClass is never read. Each create returns a RentaNexViewModel, cast unchecked to T,
        // which is why the warning is suppressed.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // Reading agentManager here triggers its lazy build the first time a view model is
            // created.
            val manager = agentManager
            // Read once, so AgentDeps, LunaPreferencesStore and LunaAudioSessionManager get the
            // same Luna instead of three separate lookups.
            val lunaNow = luna
            // The same loader is passed as an argument and again inside LunaAudioSessionManager.
            val loader = component.audioServiceLauncher.value
            // Each call builds a new view model with fresh wrappers. The four
            // WebViewBridgeProviders and both AgentManagerHolders wrap this object's single bridge
            // and manager, so all view models share them.
            return RentaNexViewModel(
                extras.createSavedStateHandle(),
                component.dispatcher.value,
                EventManagerHolder(featureEvents),
                featureId,
                loader,
                WebViewEventHandler(manager),
                WebViewBridgeProvider(webViewBridge),
                WebViewBridgeProvider(webViewBridge),
                WebViewBridgeProvider(webViewBridge),
                WebViewBridgeProvider(webViewBridge),
                WebViewBridgeHolder(webViewBridge),
                AgentManagerHolder(manager),
                FeatureContext(appContext, featureId),
                ContextHolder(appContext),
                AgentDeps(lunaNow, eventPublisher),
                AgentManagerHolder(manager),
                NetworkMonitor(appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager),
                StringHolder(featureId),
                LunaPreferencesStore(lunaNow),
                LunaAudioSessionManager(
                    lunaNow,
                    eventPublisher,
                    EventDataSourceHolder(featureEvents),
                    appContext,
                    component.featureFlags.value,
                    AudioManifestReader(),
                    loader,
                ),
                eventPublisher,
            ) as T
        }
    }
}
