/*
 * Registers the native assistant as a plugin feature. It reports fixed ids, a title, an image,
 * dependency and sub-feature ids, and a two-stop background taken from the theme, and it passes
 * every shortcut member on to an AssistantPluginShortcuts instance. Shared state lives in
 * AssistantSessionHolder. init fills the session's dependencies and coordinator when either is
 * missing, sets the initialized flag, then launches collectors into the coordinator. release
 * cancels the coordinator job and clears the holder. close emits CloseAssistantEvent through the
 * command sender's flow, and release throws IllegalStateException if init has not set a
 * coordinator.
 */
package app.assistant

import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import android.content.Context
import android.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.assistantdeps.AssistantDependencies
import app.assistantevents.CloseAssistantEvent
import app.assistant2.AssistantFragment
import app.dispatchers.DefaultDispatcherProvider
import app.appkit2.FeatureId
import app.flow2.ConnectionFlow
import app.logging.Logger
import app.plugin.ExperienceProvider
import app.plugin.PluginFeature
import app.shortcut.ExtendedShortcutActionModel
import app.shortcut.ShortcutActionConfig
import app.shortcut.ShortcutCallback
import app.shortcut.ShortcutProvider
import theme.AssistantTheme as ThemeTokens
import app.assistant.AssistantSessionHolder as SessionHolder
import app.shortcut.ShortcutActionModel
import assistant.events
import assistant.source
import app.voice.VoiceControlRegistry
import assistant.AssistantCollectorCoroutine
import assistant.AssistantCoordinator
import assistant.EventCollectorCoroutine

internal class AssistantFeature : ExperienceProvider(), PluginFeature, ShortcutProvider {

    /**
     * Source of the config, the shortcut id, the shortcut actions and the action triggering; the
     * feature only forwards these to it.
     */
    val delegate = AssistantPluginShortcuts()

    override fun observeAvailability() = ConnectionFlow(true, 5)

    override fun close() {
        // The Boolean result of tryEmit is ignored, so an event the flow cannot take at once is
        // dropped rather than waited for.
        SessionHolder.component.dependencies().commandSender.value.channel.flow.tryEmit(CloseAssistantEvent)
    }

    /**
     * Rebuilt on each read. The theme's start and end background colors become ARGB ints and then
     * android.graphics.Color values, giving a two-element list in start, end order.
     */
    override val backgroundColor: List<Color?>
        get() {
            val colors = ThemeTokens.colors
            return listOf(
                Color.valueOf(colors.backgroundStart.toArgb()),
                Color.valueOf(colors.backgroundEnd.toArgb()),
            )
        }

    override val config: ShortcutActionConfig
        get() = delegate.config

    override val dependencies: List<Any?> get() {
        return listOf(FeatureId.TOUCH_CONTROL.id)
    }

    override val featureShortcutId: String
        get() = delegate.featureShortcutId

    override val id: String get() {
        return FeatureId.NATIVE_ASSISTANT.id
    }

    override val image: Int get() {
        return 2131231871
    }

    override val shortcutActions: List<ShortcutActionModel>
        get() = delegate.shortcutActions

    override val shortcutExtendedActions: ExtendedShortcutActionModel?
        get() = delegate.shortcutExtendedActions

    override val subFeatures: List<Any?> get() {
        return listOf(FeatureId.EXTENDED_NATIVE_ASSISTANT.id)
    }

    override val title: Int get() {
        return 2132017775
    }

    override suspend fun getUI(): Any = AssistantFragment()

    override suspend fun init(context: Context) {
        val component = SessionHolder.component
        Logger.log("MSN | Assistant | Initializing. Version: 2.0.8, commit hash: 6adaef6")
        val session = component.session()
        // Creates the session's dependencies and coordinator on first use
        if (session.dependencies == null || session.controller == null) {
            // Both values are replaced even when only one of them was null.
            session.dependencies = AssistantDependencies(12)
            val currentSession = component.session()
            val dependencies = component.dependencies()
            val stateStore = component.dependencies().stateStore.value
            val eventStore = component.dependencies().eventStore.value
            currentSession.controller = AssistantCoordinator(dependencies.dispatchers, eventStore, stateStore)
        }
        // The flag is set before the collectors are launched, so isInitialized already reads true
        // if a cast below throws.
        SessionHolder.initialized.value = true

        val coordinator = SessionHolder.component.session().controller
            ?: throw IllegalStateException("Not initialized! Call initialize() first")

        val voiceControlManager = VoiceControlRegistry.manager
        val voiceControlInitialized = VoiceControlRegistry.initializedFlow.value
        val dispatchers = coordinator.dispatchers

        // The playback flow is collected only if voice control reports initialized at the moment
        // init runs; if that flag changes later, this call does not start collecting.
        if (voiceControlInitialized) {
            val playbackState = voiceControlManager.getPlaybackFlow()
            // The cast to DefaultDispatcherProvider throws ClassCastException for any other
            // provider type. launchIn ties the collector to the coordinator's scope.
            playbackState.onEach(EventCollectorCoroutine(coordinator))
                .flowOn((dispatchers as DefaultDispatcherProvider).dispatcher)
                .launchIn(coordinator)
        }

        val assistantState = coordinator.eventRepository.source.events

        // The assistant event stream is collected on every init call whatever the voice control
        // state, so calling init twice launches a second collector.
        assistantState.onEach(AssistantCollectorCoroutine(coordinator))
            .flowOn((dispatchers as DefaultDispatcherProvider).dispatcher)
            .launchIn(coordinator)
    }

    override val isInitialized: Boolean get() {
        return SessionHolder.initialized.value
    }

    override suspend fun isSupported(): Boolean {
        return true
    }

    override fun release() {
        val component = SessionHolder.component
        val coordinator = component.session().controller
            ?: throw IllegalStateException("Not initialized! Call initialize() first")
        coordinator.job.cancel(null)
        val currentCoordinator = component.session().controller
            ?: throw IllegalStateException("Not initialized! Call initialize() first")
        currentCoordinator.job.cancel(null)
        // The initialized flag is reset only when an instance existed. Its controller and
        // dependencies are cleared before the reference is dropped.
        if (SessionHolder.instance != null) {
            SessionHolder.instance?.controller = null
            SessionHolder.instance?.dependencies = null
            SessionHolder.instance = null
            SessionHolder.initialized.value = false
        }
    }

    override fun triggerShortcutAction(shortcutActionId: String, callback: ShortcutCallback) {
        delegate.triggerShortcutAction(shortcutActionId, callback)
    }
}
