/*
 * Turns app-side agent state into JavaScript calls for the RentaNex WebView. Every push goes
 * through dispatchEvent, which serializes a protobuf payload into a RentaNex.notify(...) string.
 * It hands that string to the event bus, and also buffers it in the primary list while the
 * secondary flow has no subscribers. Mute requests enter handleMute as a state enum; it resolves
 * toggles from Luna's voice-control flow, writes the codec and audio-source state, sets narration
 * and reports the result back to the page. sendLunaMessage starts a Luna session when Luna isn't
 * ready and waits up to five seconds for Listening before sending text.
 */
package agent.state

import norratro.AgentResetEvent
import app.account.AccountManager
import app.coroutines.md.Luna
import app.luna.audio.StartSession as StartLunaSessionUseCase
import app.voice.VoiceControlManager
import app.logging.Logger2
import agent.state.AgentSessionSettings as AudioStateHolder
import luna.agents.RefreshAgentsUseCase as SwitchableHolder
import agent.state.AgentSessionSettings as Dispatcher
import agent.state.AppStateSource as TaggedDelegate
import agent.state.AgentLanguageSettings as AuthBundle
import app.device.session.WebViewEventBus as RentaNexEventBus
import app.device.session.DeviceWorker
import app.io2.GetAppLanguageBasedOnSystemLanguageUseCase
import app.io2.UpdateAgentsLanguagesUseCase
import rentanex.model.ChannelType
import rentanex.model.RawEventForWebView
import voice.profile.VoiceLanguage2
import app.luna2.LunaStateRepository
import app.luna2.VoiceControlUseCase
import settings.SettingsHolder
import luna.agents.UpdateActiveAgentUseCase
import app.assistant3.LunaState
import app.assistant3.ConnectingState
import app.assistant3.Listening
import app.assistant3.Thinking
import app.assistant3.Processing
import app.assistant3.Responding
import app.assistant3.Initializing
import app.assistant3.NoVoiceControl
import app.assistant3.Disconnected
import app.assistant3.OutOfCredits
import app.assistant3.SocketTimedOut
import app.assistant3.InvalidToken
import app.assistant3.MissingAuthentication
import app.assistant3.NetworkConnectionIssues
import app.assistant3.NoError
import app.assistant3.InternalServerError
import app.assistant3.AbnormalClosure
import app.assistant3.SubscriptionRequired
import app.assistant3.TechnicalIssue
import app.assistant3.UserNotAuthenticated
import com.rentenia.feature.rentanex.webmodels.AgentNotify
import com.rentenia.feature.rentanex.webmodels.AgentShared
import com.rentenia.feature.rentanex.webmodels.StreamingNotify
import com.google.protobuf.GeneratedMessageLite
import com.google.protobuf.Internal
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeout

/**
 * Pushes agent state, mute, banner, badge and language updates to the RentaNex WebView
 * and handles mute changes and text messages for Luna.
 */
class AgentManager(
    val featureId: String,
    val luna: Luna,
    val startLunaSessionUseCase: StartLunaSessionUseCase,
    val eventBus: RentaNexEventBus,
    val muteFlow: DeviceWorker,
    val telemetry: AgentTelemetry,
    val lunaStateRepository: LunaStateRepository,
    val notificationUseCase: SettingsHolder,
    val badgeUseCase: SettingsHolder,
    val updateAvailableLanguages: UpdateAgentsLanguagesUseCase,
    val getAppLanguageBasedOnSystemLanguageUseCase: GetAppLanguageBasedOnSystemLanguageUseCase,
    val getBannerMessageUseCase: agents.BannerMessageFetcher,
    val voiceRepository: VoiceControlUseCase,
    val muteRepository: AuthBundle,
    val modeRepository: AudioStateHolder,
    val lunaEventRepository: Dispatcher,
    val updateActiveAgentUseCase: UpdateActiveAgentUseCase,
    val sessionStore: SwitchableHolder,
    val appStateSource: TaggedDelegate,
) {

    /**
     * The web app's agent is connected (RentaNexViewModel.connect): pushes what the page shows from
     * the app's side, each step below in turn: the app language, the banner, the mute state and the
     * settings badge.
     */
    suspend fun connect() {
        sendAppLanguage()
        updateBannerMessage()
        syncMuteState()
        sendNotificationBadge()
    }

    private suspend fun sendAppLanguage() {
        // The resolved language is sent as is in an AppLanguagePayload under
        // ON_APP_LANGUAGE_UPDATE.
        val appLanguage = getAppLanguageBasedOnSystemLanguageUseCase.resolveAppLanguage()
        val payload = AgentShared.AppLanguagePayload.newBuilder().apply {
            language = appLanguage
        }.build()
        dispatchEvent(AgentNotify.Type.ON_APP_LANGUAGE_UPDATE, payload)
    }

    private suspend fun updateBannerMessage() {
        // A null result pushes nothing, so the page keeps whatever banner it last received.
        val message = getBannerMessageUseCase()
        if (message == null) {
            Logger2.debug("AAK | AgentManager | updateBannerMessage | No banner message available")
            return
        }

        // update the banner in the webview
        sendBanner(
            title = message.bannerTitle,
            message = message.bannerContent,
            isAvailable = message.showBanner,
        )
    }

    private suspend fun syncMuteState() {
        // first() takes only the current value of the voice-control flow; true is reported to the
        // page as the ON (muted) state.
        val isMuted = luna.getVoiceControl().first()
        sendMuteState(isMuted)
    }

    private suspend fun sendNotificationBadge() {
        val badgeType = AgentShared.NotificationBadgePayload.Type.SETTINGS_BUTTON
        val settingsRepository = badgeUseCase.settingsRepository
        // The badge is looked up by the proto number of SETTINGS_BUTTON, read from the dataStore
        // of badgeUseCase's settings repository.
        val isActive = settingsRepository.badgeStore.isBadgeActive(settingsRepository.dataStore, badgeType.number)

        val payload = AgentShared.NotificationBadgePayload.newBuilder().apply {
            this.isActive = isActive
            this.type = badgeType
        }.build()

        // push the badge state to the webview
        dispatchEvent(AgentNotify.Type.ON_NOTIFICATION_BADGE_STATE_UPDATE, payload)
    }

    /** The same push to the webview, for WebViewEventHandler. */
    internal fun sendNotify(type: Internal.EnumLite, payload: GeneratedMessageLite<*, *>) = dispatchEvent(type, payload)

    /**
     * Builds a JavaScript call of the form RentaNex.notify('<category rawValue>', <type number>,
     * new Uint8Array([...])) and publishes it on the event bus without suspending.
     */
    private fun dispatchEvent(type: Internal.EnumLite, payload: GeneratedMessageLite<*, *>) {
        val category = ChannelType.AGENT
        val typeNumber = type.number

        val byteArrayString = try {
            val bytes = payload.toByteArray()
            ", new Uint8Array([${bytes.joinToString(", ") { (it.toInt() and 0xFF).toString() }}])"
        } catch (e: Exception) {
            // If serialization throws, the suffix is empty and the page receives a call with only
            // the category and the type number.
            Logger2.error("AAK | WebViewEventHandler | Error converting payload to byte array", e)
            ""
        }

        val js = "RentaNex.notify('${category.rawValue}', $typeNumber$byteArrayString)"
        // The category is fixed to AGENT above, so the AgentNotify lookup is the one taken; the
        // decoded name only feeds the log line below.
        val decodedType = when (category) {
            ChannelType.AGENT -> AgentNotify.Type.forNumber(typeNumber) ?: AgentNotify.Type.TYPE_UNKNOWN
            else -> StreamingNotify.Type.forNumber(typeNumber) ?: StreamingNotify.Type.TYPE_UNKNOWN
        }
        Logger2.debug("AAK | WebViewEventHandler | \n[OUTGOING] notify event [DECODED]: { \n\t category: ${category.rawValue}, \n\t type: $decodedType,\n\t payload: $payload }")
        val rawEvent = RawEventForWebView(js)

        // Buffer the event while nobody collects it, then emit it anyway
        val eventChannel = eventBus.secondary
        // With zero subscribers the event is also kept in the primary list so it isn't lost;
        // tryEmit runs in both cases, so a present subscriber gets it directly.
        if (eventChannel.subscriptionCount.value <= 0) {
            // No active receivers, buffer the event
            eventBus.primary.add(rawEvent)
        }
        eventChannel.tryEmit(rawEvent)
    }

    internal fun toLanguagePayloads(languages: ArrayList<VoiceLanguage2>): ArrayList<AgentNotify.AvailableLanguagesPayload_Language> {
        // Maps each language's code and label one to one, keeping the input order.
        return languages.map { lang ->
            AgentNotify.AvailableLanguagesPayload_Language.newBuilder().apply {
                this.code = lang.code
                this.label = lang.label
            }.build()
        } as ArrayList<AgentNotify.AvailableLanguagesPayload_Language>
    }

    suspend fun resetMute() {
        // Unmutes through the full handleMute path, so the codec, audio state, narration and page
        // are all updated before the reset event is emitted.
        setMuted(false)
        muteFlow.events.tryEmit(AgentResetEvent)
    }

    /**
     * isAvailable, title and message go into the BannerPayload as is and are pushed under
     * ON_BANNER_UPDATE.
     */
    fun sendBanner(title: String, message: String, isAvailable: Boolean) {
        val payload = AgentNotify.BannerPayload.newBuilder().apply {
            this.isAvailable = isAvailable
            this.title = title
            this.body = message
        }.build()
        dispatchEvent(AgentNotify.Type.ON_BANNER_UPDATE, payload)
    }

    /**
     * Resolves the target mute value: ON gives true, OFF gives false, TOGGLE inverts the current
     * voice-control value, and any other enum value keeps the current value, logged as an error.
     */
    internal suspend fun handleMute(state: AgentShared.StatePayload.State) {
        val shouldBeMuted = when (state) {
            AgentShared.StatePayload.State.OFF -> false
            AgentShared.StatePayload.State.ON -> true
            AgentShared.StatePayload.State.TOGGLE -> {
                // Query the current state for toggle
                if (luna.getVoiceControl().first()) {
                    Logger2.debug("AAK | AgentManager | handleMute | Toggling mute from ON to OFF")
                    false
                } else {
                    Logger2.debug("AAK | AgentManager | handleMute | Toggling mute from OFF to ON")
                    true
                }
            }
            else -> {
                // Default case: query current state
                Logger2.error("AAK | AgentManager | handleMute | Unknown state")
                luna.getVoiceControl().first()
            }
        }
        Logger2.info("AAK | AgentManager | handleMute | shouldMuteInput: $shouldBeMuted")

        // Update the mute state
        val audioModule = luna.getFrameworkModule()
        Logger2.debug("LNA | toggleInputMute: $shouldBeMuted")
        with(audioModule.getCodec()) {
            (voiceControlDataSource.enabled as kotlinx.coroutines.flow.MutableStateFlow<Boolean>).value = shouldBeMuted
            Logger2.debug("LNA | VoiceControlDataSource | setShouldMuteInput: $shouldBeMuted")
        }
        Logger2.debug("LNA | toggleBackgroundMusicMute: $shouldBeMuted")
        // update applies the copy atomically, so isLunaMuted changes while the other audio-state
        // fields are kept.
        luna.getFrameworkModule().getAudioSource().dataSource.audioState.update { it.copy(isLunaMuted = shouldBeMuted) }
        // Vocal Narration
        luna.setShouldNarrate(!shouldBeMuted)

        // Inform the web view about the new mute state
        sendMuteState(shouldBeMuted)
    }

    suspend fun setMuted(muted: Boolean) {
        // Converts the boolean to ON or OFF so the change takes the same path as a request from
        // the page.
        val state = if (muted) AgentShared.StatePayload.State.ON else AgentShared.StatePayload.State.OFF
        handleMute(state)
    }

    internal suspend fun sendLunaMessage(message: String) {
        // When Luna is ready, the text goes straight to the narration provider's current value,
        // which is cast to SendUserMessageUseCase.
        if (luna.isReady()) {
            val module = luna.getFrameworkModule()
            val sendLunaMessageUseCase = module.narrationProvider.value as app.audio.flow.SendUserMessageUseCase
            sendLunaMessageUseCase(message)
        } else {
            // The check may push ERROR_VOICE_CONTROL_OFF to the page, but the session is started
            // either way.
            withVoiceControlCheck {
                startLunaSessionUseCase()
            }
            try {
                // Waits at most 5,000 ms for the state to become Listening; only then is the
                // message sent.
                withTimeout(5_000L) {
                    luna.state.first { it == Listening }
                }
                Logger2.debug("AAK | AgentManager | SendLunaMessage | Luna is LISTENING, sending text message")
                val module = luna.getFrameworkModule()
                val sendLunaMessageUseCase = module.narrationProvider.value as app.audio.flow.SendUserMessageUseCase
                sendLunaMessageUseCase(message)
            } catch (e: TimeoutCancellationException) {
                // On timeout the message is logged and dropped, and nothing is retried or reported
                // to the page.
                Logger2.error("AAK | AgentManager | SendLunaMessage | Timeout waiting for LISTENING state")
            }
        }
    }

    fun sendMuteState(isMuted: Boolean) {
        // mode and modeValue carry the same state, written both as the enum and as its proto
        // number.
        val mute = if (isMuted) AgentShared.StatePayload.State.ON else AgentShared.StatePayload.State.OFF
        val payload = AgentShared.StatePayload.newBuilder().apply {
            this.mode = mute
            this.modeValue = mute.number
        }.build()

        // push the mute state to the webview
        dispatchEvent(AgentNotify.Type.ON_MUTE_STATE_UPDATE, payload)
    }

    fun sendStateUpdate(state: AgentNotify.StatePayload.State) {
        // The state is written both as the enum and as its number, matching the mute payload.
        val payload = AgentNotify.StatePayload.newBuilder().apply {
            this.state = state
            this.stateValue = state.number
        }.build()

        // push the state to the webview
        dispatchEvent(AgentNotify.Type.ON_STATE_UPDATE, payload)
    }

    /**
     * Collapses Luna states into page states: Thinking, Processing and Responding all show
     * THINKING, and ConnectingState and Initializing show LOADING.
     */
    fun sendVoiceState(lunaState: LunaState) {
        sendStateUpdate(
            when (lunaState) {
                ConnectingState -> AgentNotify.StatePayload.State.LOADING
                Listening -> AgentNotify.StatePayload.State.LISTENING
                Thinking -> AgentNotify.StatePayload.State.THINKING
                Processing -> AgentNotify.StatePayload.State.THINKING
                Responding -> AgentNotify.StatePayload.State.THINKING
                Initializing -> AgentNotify.StatePayload.State.LOADING

                is Disconnected -> {
                    // A null reason, NoError and UserNotAuthenticated return the page to INITIAL.
                    // MissingAuthentication, InvalidToken and AbnormalClosure show ERROR_GENERIC,
                    // and a SocketTimedOut of any value is shown like a network issue.
                    when (val reason = lunaState.reason) {
                        null -> AgentNotify.StatePayload.State.INITIAL
                        NoError.INSTANCE -> AgentNotify.StatePayload.State.INITIAL
                        AbnormalClosure.INSTANCE -> AgentNotify.StatePayload.State.ERROR_GENERIC
                        InternalServerError.INSTANCE -> AgentNotify.StatePayload.State.ERROR_INTERNAL_SERVER
                        NetworkConnectionIssues.INSTANCE -> AgentNotify.StatePayload.State.ERROR_NO_INTERNET
                        OutOfCredits.INSTANCE -> AgentNotify.StatePayload.State.ERROR_QUOTA_EXCEEDED
                        SubscriptionRequired.INSTANCE -> AgentNotify.StatePayload.State.ERROR_SUBSCRIPTION_REQUIRED
                        MissingAuthentication.INSTANCE -> AgentNotify.StatePayload.State.ERROR_GENERIC
                        InvalidToken.INSTANCE -> AgentNotify.StatePayload.State.ERROR_GENERIC
                        UserNotAuthenticated.INSTANCE -> AgentNotify.StatePayload.State.INITIAL
                        NoVoiceControl.INSTANCE -> AgentNotify.StatePayload.State.ERROR_VOICE_CONTROL_OFF
                        TechnicalIssue.INSTANCE -> AgentNotify.StatePayload.State.ERROR_TECHNICAL_ISSUE
                        is SocketTimedOut -> AgentNotify.StatePayload.State.ERROR_NO_INTERNET
                        // VoiceError is an open Java hierarchy: an unknown reason fails as an
                        // unmatched exhaustive when does.
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        )
    }

    /**
     * Recognition is only queried after initialization; before that it counts as disabled. The
     * error is pushed only for a non-guest session whose voice control is initialized but
     * disabled. For example, initialized true, enabled false and not a guest gives
     * ERROR_VOICE_CONTROL_OFF. An uninitialized controller gives no error.
     */
    internal suspend fun withVoiceControlCheck(function: suspend () -> Unit) {
        val isInGuestMode = AccountManager.getSession().isGuest
        val isVoiceControlInitialized = VoiceControlManager.initialized.value
        val isVoiceControlEnabled = if (isVoiceControlInitialized) VoiceControlManager.controller.getRecognitionState().isEnabled.value else false
        val recognitionEnabledButNotInitialized = isVoiceControlInitialized && !isVoiceControlEnabled
        Logger2.debug("AAK | AgentManager | withVoiceControlCheck | isInGuestMode: $isInGuestMode, isVoiceControlInitialized: $isVoiceControlInitialized, isVoiceControlEnabled: $isVoiceControlEnabled")
        if (!isInGuestMode && recognitionEnabledButNotInitialized) {
            Logger2.warn("AAK | AgentManager | withVoiceControl | VoiceControl is not ready AND it's not a guest mode. Show \"Voice Control Off\" error.")
            sendStateUpdate(AgentNotify.StatePayload.State.ERROR_VOICE_CONTROL_OFF)
        }
        // The wrapped function always runs after the check, whether or not the error was pushed.
        function.invoke()
    }
}
