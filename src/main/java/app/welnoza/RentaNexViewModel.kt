/*
 * Holds a feature dialog's state: debugOptionsState starts from the debug options saved in
 * SavedStateHandle, the constructor connects connectivity, event and bridge flows to
 * viewModelScope, and the manifest load starts on the IO dispatcher. Lifecycle events and
 * permission answers come in through onLifecycleEvent and onActivityResult. The single
 * errorHandler is added to the context of the event share, the bridge collection and the forwarded
 * web-view events, so failures in those coroutines are dropped instead of reaching the default
 * handler.
 */
package app.welnoza

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio3.AudioManifestLoader
import app.clipboard.ContextHolder
import app.clipboard.FeatureContext
import coroutine.LunaAudioSessionManager
import audio.debug.AudioAppsDebugOptions
import dispatchers.CoroutineDispatchers
import app.environment2.NetworkMonitor
import app.events8.EventPublisher
import app.assistant3.Disconnected
import app.di12.AppContainer
import app.logging.Logger2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import app.metadata.StringHolder
import app.agent.AgentDeps
import app.agent.payloads.WebViewEventHandler
import app.wiring2.AgentManagerHolder
import app.wiring2.EventManagerHolder
import app.wiring2.WebViewBridgeHolder
import app.wiring2.WebViewBridgeProvider
import rentanex.model.RawEventForWebView

class RentaNexViewModel(
    savedStateHandle: SavedStateHandle,
    internal val coroutineDispatchers: CoroutineDispatchers,
    api: EventManagerHolder,
    val featureId: String,
    internal val analyticsTracker: AudioManifestLoader,
    internal val webViewEventHandler: WebViewEventHandler,
    internal val openFeatureUseCase: WebViewBridgeProvider,
    internal val fetchUseCase: WebViewBridgeProvider,
    private val dismissUseCase: WebViewBridgeProvider,
    private val prefetchUseCase: WebViewBridgeProvider,
    internal val passWebViewDataUseCase: WebViewBridgeHolder,
    internal val commandUseCase: AgentManagerHolder,
    internal val shareTextUseCase: FeatureContext,
    private val openAppSettingsUseCase: ContextHolder,
    internal val notifyNetworkStateChangedUseCase: AgentDeps,
    internal val sessionUseCase: AgentManagerHolder,
    internal val connectivityObserver: NetworkMonitor,
    private val navigator: StringHolder,
    internal val preferencesStore: LunaPreferencesStore,
    internal val startLunaSessionUseCase: LunaAudioSessionManager,
    @JvmField internal val dispatchUIAgentManagerEventUseCase: EventPublisher
) : ViewModel() {

    /**
     * Ignores every exception it receives; it is only called for uncaught failures of coroutines
     * launched directly in a context that contains it.
     */
    private val errorHandler = CoroutineExceptionHandler { _, _ -> }

    private lateinit var currentUrl: String

    /**
     * Seeded with an empty string and two false flags; the saved debugOptions entry is used when
     * present, otherwise all three debug options start false.
     */
    internal val debugOptionsState = MutableStateFlow(
        RentaNexState(
            "",
            false,
            false,
            savedStateHandle.getLiveData("debugOptions", AudioAppsDebugOptions(false, false, false)).value
                ?: AudioAppsDebugOptions(false, false, false)
        )
    )
    private val debugOptionsFlow = debugOptionsState.asStateFlow()

    /**
     * BUFFERED gives the channel the default buffer capacity; send suspends once that many actions
     * are waiting unread.
     */
    internal val actionChannel = Channel<RawEventForWebView>(Channel.BUFFERED)

    /**
     * Reads false until the monitor's first status arrives, and keeps the monitor collected for
     * five seconds after the last subscriber leaves, so a gap shorter than that does not restart
     * it.
     */
    private val connectivityFlow = connectivityObserver.networkStatus
        .stateIn(scope = viewModelScope, started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 5000), initialValue = false)

    /**
     * Starts sharing with the first subscriber and stops as soon as the last one leaves; with no
     * replay, a late subscriber sees only later events.
     */
    private val etaFlow = api.eventDataSource.stateFlow
        .shareIn(scope = viewModelScope + errorHandler, started = SharingStarted.WhileSubscribed())

    init {
        // Set before loadManifest is launched, so the loading flag is already true by the time the
        // fetch can clear it.
        debugOptionsState.update { it.copy(isLoading = true) }

        // Keeps the bridge's results collected for as long as viewModelScope lives; catch ends the
        // flow quietly on an upstream error instead of failing the scope.
        prefetchUseCase.webViewBridgeDataSource.resultFlow
            .catch { }
            .onEach { }
            .launchIn(viewModelScope + errorHandler)

        // The manifest fetch (loadManifest) ends the loading flagged above and tracks OPEN.
        viewModelScope.launch(coroutineDispatchers.io) { loadManifest() }
        viewModelScope.launch { }
    }

    /** The loaded manifest's app id (set by loadManifest), tracked with OPEN and CLOSE. */
    internal var audioAppId: String? = null

    /**
     * The dialog's view lifecycle, switched on ON_PAUSE and ON_STOP as in app.welnoza
     * .LifecycleEventMapping: a pause refreshes; a stop in guest mode switches Luna's audio off.
     */
    fun onLifecycleEvent(event: Lifecycle.Event) {
        val logger = Logger2.instance
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                logger.debug("AAK | RentaNexViewModel | onAppPaused")
                viewModelScope.launch { refresh() }
            }
            // Signed-in users keep their session; only guest mode goes on to switch audio off.
            Lifecycle.Event.ON_STOP -> {
                logger.debug("AAK | RentaNexViewModel | onAppStopped")
                if (!AppContainer.userSession.currentUser().isGuestMode) return
                logger.debug("AAK | RentaNexViewModel | onAppStopped -> Guest Mode detected -> stopping luna session")
                val luna = preferencesStore.luna
                // Audio is turned off only while Luna is not already Disconnected.
                if (luna.frameworkModule.stateRepository.lunaStateFlow.value !is Disconnected) {
                    luna.setAudioEnabled(false)
                }
            }
            else -> Unit
        }
    }

    /** The permission requests that the dialog launches (passDataFlow.events): the microphone. */
    @Suppress("UNCHECKED_CAST")
    internal val passDataFlow = PermissionRequests(api.eventDataSource.eventsFlow as kotlinx.coroutines.flow.Flow<Any?>)

    /**
     * The user's answer to a permission request: granted starts observing the session again,
     * denied clears the UI (as app.rentenia.session.DelegatingCallback and ClearStateJob do).
     */
    fun onActivityResult(granted: Boolean) {
        if (granted) {
            // Observation runs in its own coroutine, so this callback returns at once.
            viewModelScope.launch { observeState() }
        } else {
            dispatchUIAgentManagerEventUseCase.publish(norratro.ClearAllEvent)
        }
    }

    /**
     * The context each forwarded web-view event is launched with (ObserveStateJob): the handler
     * that keeps its failures from the default uncaught-exception handler, as for the bridge's
     * results in init.
     */
    @JvmField
    internal val eventBuffer: kotlin.coroutines.CoroutineContext = errorHandler
}
