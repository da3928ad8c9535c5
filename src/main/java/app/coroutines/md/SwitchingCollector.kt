/*
 * Adapts one upstream flow to another by running each emitted value through a branch picked by an
 * integer mode that is fixed at construction. Each branch casts the value to the type its mode
 * expects. It then maps the value to something new, forwards it unchanged when a condition holds,
 * or drops it. A value of the wrong type makes the cast throw ClassCastException out of emit. Some
 * branches read AppContainer.services on every value, so their output follows the configuration
 * and settings at the moment each value arrives, and any mode above 28 or below 0 falls to the
 * plugin-list branch.
 */
package app.coroutines.md

import app.assistant3.AbnormalCloseState
import app.assistant3.AbnormalClosure
import app.assistant3.AuthMissing
import app.assistant3.ClosedState
import app.assistant3.CompletedState
import app.assistant3.ConnectingState
import app.assistant3.ConnectionLost
import app.assistant3.ConnectionRefused
import app.assistant3.ConnectionReset
import app.assistant3.CreditsExhausted
import app.assistant3.Disconnected
import app.assistant3.InternalServerError
import app.assistant3.InvalidToken
import app.assistant3.ListeningState
import app.assistant3.LunaMessage
import app.assistant3.MessageSource
import app.assistant3.MissingAuthentication
import app.assistant3.NetworkConnectionIssues
import app.assistant3.NetworkFailure
import app.assistant3.NoConnection
import app.assistant3.NoError
import app.assistant3.OutOfCredits
import app.assistant3.ProcessingState
import app.assistant3.RequestTimedOut
import app.assistant3.ServerBusy
import app.assistant3.ServerRejected
import app.assistant3.ServerUnavailable
import app.assistant3.SessionActive
import app.assistant3.SessionController
import app.assistant3.SessionStarted
import app.assistant3.SocketTimedOut
import app.assistant3.SubscriptionNeeded
import app.assistant3.SubscriptionRequired
import app.assistant3.ThinkingState
import app.assistant3.TokenExpired
import app.assistant3.TokenInvalid
import app.assistant3.Unauthorized
import app.assistant3.UnknownState
import app.auth2.UserAuthState
import app.bluetooth.ExperienceLibraryState
import com.rentenia.sdk.android.transport.utils.HexFormat
import app.command.model.HotWordPhrase
import app.errors.VoiceError as PlayerState
import app.coroutines2.TestFlowEvent
import app.di12.AppContainer
import app.display.DisplayViewBase
import app.display.DisplayViewState
import app.display.HotWordsData
import app.logging.Logger2
import app.panelcontrol.DefaultPanelProvider
import app.panelcontrol.PanelState
import app.plugins.ConfigLoadedState
import app.plugins.PluginObject
import app.shortcut.ShortcutCategory
import com.rentenia.feature.bravonix.data.db.FavoriteStreamEntity
import com.rentenia.feature.luna.domain.dto.CloudMessage
import com.rentenia.sdk.android.logger.L
import java.time.LocalDateTime
import kotlinx.coroutines.flow.FlowCollector
import processing.ApplyingState
import processing.ProcessingParameterState
import streams.FavoriteStream
import tuning.PresetPair
import tuning.PresetSelection
import tuning.PresetState
import tuning.TuningA
import tuning.TuningB
import tuning.TuningC
import tuning.TuningEmpty
import tuning.TuningResult
import tuning.TuningValue

/** Forwards values to [delegate], mapped or filtered in the way selected by [mode]. */
class SwitchingCollector(private val delegate: FlowCollector<Any?>, private val mode: Int) : FlowCollector<Any?> {
    /**
     * Emits at most once per upstream value, and modes 2, 7, 8, 11, 13 and 15 emit on every value,
     * so nothing is buffered between calls.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val banner = (value as CloudMessage.Banner).toLunaBannerMessage()
                delegate.emit(banner)
            }
            1 -> {
                val input = value as ExperienceLibraryState
                // Only states whose requiredFirmwareUpdate is non-null pass through, unchanged.
                if (input.requiredFirmwareUpdate != null) {
                    delegate.emit(value)
                }
            }
            2 -> {
                // The List cast is unchecked, so a wrong element type only fails inside the map
                // lambda when each entity's fields are read.
                val items = (value as List<FavoriteStreamEntity>).map {
                    FavoriteStream(it.streamId, it.broadcastAddress, it.streamName,
                        it.description, it.language, it.metadata, it.broadcastName, it.isEncrypted)
                }
                delegate.emit(items)
            }
            3 -> {
                // Forwards only arrays whose first byte equals 93; an empty array makes first()
                // throw NoSuchElementException.
                if ((value as ByteArray).first() == 93.toByte()) delegate.emit(value)
            }
            4 -> {
                val bytes = value as ByteArray
                val msg = HexFormat.toHex(bytes)
                L.d("observeVoiceStreamState $msg")
                // Needs at least two bytes, otherwise bytes[1] throws
                // ArrayIndexOutOfBoundsException; for example [x, 0x01] emits true and [x, 0x00]
                // emits false.
                delegate.emit(bytes[1] == 0x01.toByte())
            }
            5 -> {
                val signal = value as TestFlowEvent?
                delegate.emit(Unit)
            }
            6 -> {
                if (value as TestFlowEvent? != null) delegate.emit(value)
            }
            7 -> {
                val authState = value as UserAuthState
                delegate.emit(authState.userId)
            }
            8 -> {
                val event = value as TestFlowEvent?
                val tuning: TuningResult = if (event == null) TuningEmpty else TuningValue(event)
                delegate.emit(tuning)
            }
            9 -> {
                val presetState = value as PresetState
                // A null selection falls back to PresetSelection.RECOMMENDED, and availability is
                // passed through as is.
                delegate.emit(PresetPair(presetState.availability, presetState.selection ?: PresetSelection.RECOMMENDED))
            }
            10 -> {
                val tuningState = value as ProcessingParameterState
                // States still in ApplyingState are held back, so only settled parameter states
                // reach the delegate.
                if (tuningState.updateState !is ApplyingState) delegate.emit(value)
            }
            11 -> {
                val tuningState = value as ProcessingParameterState
                delegate.emit(TuningA(tuningState))
            }
            12 -> {
                val tuningState = value as ProcessingParameterState
                if (tuningState.updateState !is ApplyingState) delegate.emit(value)
            }
            13 -> {
                val tuningState = value as ProcessingParameterState
                delegate.emit(TuningB(tuningState))
            }
            14 -> {
                val tuningState = value as ProcessingParameterState
                if (tuningState.updateState !is ApplyingState) delegate.emit(value)
            }
            15 -> {
                val tuningState = value as ProcessingParameterState
                delegate.emit(TuningC(tuningState))
            }
            16 -> {
                val panelState = value as PanelState
                // Compared with equals against the provider's INSTANCE, so any state equal to that
                // default is suppressed.
                if (panelState != DefaultPanelProvider.INSTANCE) delegate.emit(value)
            }
            17 -> {
                // Only Banner messages pass in mode 17, and only Function messages in mode 18;
                // every other CloudMessage subtype is dropped silently.
                val cast = value as CloudMessage
                (cast as? CloudMessage.Banner)?.let { delegate.emit(it) }
            }
            18 -> {
                val cast = value as CloudMessage
                (cast as? CloudMessage.Function)?.let { delegate.emit(it) }
            }
            19 -> {
                // Response maps to a LUNA-sourced message and Request to a USER-sourced one, both
                // stamped with the current local time, and any other subtype yields null and is
                // dropped.
                val result: LunaMessage? = when (val v = value as CloudMessage) {
                    is CloudMessage.Response ->
                        LunaMessage(v.text, MessageSource.LUNA, LocalDateTime.now(), "", v.isComplete)
                    is CloudMessage.Request ->
                        LunaMessage(v.text ?: v.utterance!!, MessageSource.USER, LocalDateTime.now(), "", v.text != null && v.utterance == null)
                    else -> null
                }
                if (result != null) delegate.emit(result)
            }
            20 -> {
                // Only State messages produce a value; a status that matches no entry's cloudName
                // becomes ProcessingState.UNKNOWN, while non-State messages give null and emit
                // nothing.
                val result: ProcessingState? = (value as CloudMessage).let { cast ->
                    (cast as? CloudMessage.State)?.let { s ->
                        ProcessingState.entries.firstOrNull { it.cloudName == s.status } ?: ProcessingState.UNKNOWN
                    }
                }
                if (result != null) delegate.emit(result)
            }
            21 -> {
                // Takes a controller/state pair through an unchecked cast and always emits exactly
                // one display state for it.
                val (controller, state) = value as Pair<SessionController, ProcessingState>
                Logger2.instance.info("LNA | LunaStateRepository |  PROCESSING UPDATE STATE: $controller  ||||  $state --- ")
                val stateDisplay: Any = when (controller) {
                    SessionStarted -> ConnectingState
                    // The inner when names all four ProcessingState entries, so each processing
                    // state has its own display object.
                    SessionActive -> when (state as ProcessingState) {
                        ProcessingState.LISTENING -> ListeningState
                        ProcessingState.THINKING -> ThinkingState
                        ProcessingState.COMPLETED -> CompletedState
                        ProcessingState.UNKNOWN -> UnknownState
                    }
                    is ClosedState -> {
                        // Collapses the close reason into a smaller set of error states; for
                        // example ServerBusy and ServerRejected both become InternalServerError,
                        // and the four connection-drop reasons become NoError.
                        val playerErrorState: PlayerState = when (controller.reason) {
                            is NetworkFailure -> NetworkConnectionIssues.INSTANCE
                            is ServerUnavailable, is ServerBusy, is ServerRejected -> InternalServerError.INSTANCE
                            is RequestTimedOut -> SocketTimedOut((controller.reason as RequestTimedOut).remainingRetries)
                            is NoConnection, is ConnectionReset, is ConnectionRefused, is ConnectionLost -> NoError.INSTANCE
                            is AbnormalCloseState -> AbnormalClosure.INSTANCE
                            is CreditsExhausted -> OutOfCredits.INSTANCE
                            is SubscriptionNeeded -> SubscriptionRequired.INSTANCE
                            is AuthMissing -> MissingAuthentication.INSTANCE
                            is TokenInvalid, is TokenExpired -> InvalidToken.INSTANCE
                            is Unauthorized -> InvalidToken.INSTANCE
                            else -> NoError.INSTANCE // Initial, SocketNoError
                        }
                        // Any ClosedState reports Disconnected, carrying the mapped error.
                        Disconnected(playerErrorState)
                    }
                }
                delegate.emit(stateDisplay)
            }
            22 -> {
                // Builds a new list in input order rather than changing the incoming one.
                val availableItems = mutableListOf<DisplayViewState>()
                for (it in value as List<DisplayViewState>) {
                    val isEnabled = AppContainer.services.getConfig().isFeatureEnabled(it.provideContent().id)
                    // Keeps an item when a user id exists or when its feature flag is not true
                    // (false or null); for example, with no user id, an item whose flag is true is
                    // removed.
                    if (AppContainer.services.getConfig().fetchSettings().userId != null || isEnabled != true) {
                        availableItems.add(it)
                    }
                }
                delegate.emit(availableItems)
            }
            23 -> {
                // Non-HotWordPhrase elements are dropped, the first occurrence of each phrase
                // wins, and indices are given after deduplication, so a, b, a becomes (0, a), (1,
                // b).
                val hotWords = (value as List<*>).filterIsInstance<HotWordPhrase>().distinctBy { it.phrase }.mapIndexed { index, hotWordPhrase ->
                    HotWordsData(index, hotWordPhrase.phrase) }
                delegate.emit(hotWords)
            }
            24 -> {
                // Removes DisplayView-type items only while shortcuts are disabled; when shortcuts
                // are enabled the list passes through whole.
                val visible = (value as List<DisplayViewBase>).filterNot {
                    !AppContainer.services.getSettings().shortcutsEnabled && it.viewType == ShortcutCategory.DisplayView }
                delegate.emit(visible)
            }
            25 -> {
                val authState = value as UserAuthState
                delegate.emit(authState.userId)
            }
            // Modes 26 to 28 hand the value to helpers, with the same cast-then-emit pattern.
            26 -> emitIfTrue(value)
            27 -> emitIfConfigured(value)
            28 -> emitIfNotEmpty(value)
            else -> {
                // Plugins whose toModel() returns null are left out, so the emitted list can be
                // shorter than the input.
                val experiences = (value as List<PluginObject>).mapNotNull { it.toModel() }
                delegate.emit(experiences)
            }
        }
    }

    private suspend fun emitIfTrue(v: Any?) {
        // A non-Boolean throws ClassCastException, and false is dropped, so this path only ever
        // emits true.
        if (v as Boolean) {
            delegate.emit(v)
        }
    }

    private suspend fun emitIfConfigured(v: Any?) {
        val input = v as List<*>
        Logger2.instance.debug("Integrator | config is empty check.")
        // Forwards the list only when it has elements and the singleton's config state is not
        // ConfigLoadedState.
        if (!input.isEmpty() && AppContainer.services.getSingleton().configState.value != ConfigLoadedState) {
            delegate.emit(v)
        }
    }

    private suspend fun emitIfNotEmpty(v: Any?) {
        // Always emits a Boolean, including false for an empty set, so downstream sees every
        // change in emptiness.
        val input = (v as Set<String>).isNotEmpty()
        delegate.emit(input)
    }
}
