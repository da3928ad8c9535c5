/*
 * Plugs QuariDex into the host as a feature and shortcut provider, holding a component and an
 * audio model that are assigned from outside. initialize starts the model and sets the ready flag
 * that isReady reads. getFeatureUi sets up the presenter, logs an analytics event and returns a
 * new fragment keyed by featureId. Shortcut metadata comes from a QuariDexShortcuts delegate,
 * while triggered shortcuts and stop requests are sent through the component's data sources.
 * destroy clears the ready flag, cancels and nulls the model's jobs, then tears down the
 * component's data scope, audio focus, media session and player.
 */
package app.zalviria

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.appkit2.Environment2
import app.appkit2.LogLevel
import app.zalviria.QuariDexFeatureComponent as FeatureComponent
import app.feature.BaseFeature
import app.logging.Logger2
import app.quaridex.ShortcutAction
import app.quaridex.ui.QuariDexFragment
import app.shortcut.ExtendedShortcutActionModel
import app.shortcut.ShortcutActionModel
import app.shortcut.ShortcutActionConfig
import app.shortcut.ShortcutCallback
import app.shortcut.ShortcutProvider
import app.zalviria.QuariDexFeatureModel as QuariDexManager
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Exposes QuariDex as a feature with a UI and shortcuts. audioModel must be assigned before
 * initialize(), or the feature never reports ready.
 */
class QuariDexFeature(
    private val featureIdV: String,
    private val quariDexComponentHolderV: Environment2,
    private val logLevelFlow: LogLevel
) : BaseFeature(), ShortcutProvider {

    /**
     * These are process-wide registries keyed by featureId. ConcurrentHashMap lets lookups and
     * registrations come from different threads.
     */
    companion object {
        val quariDexComponentHolders = ConcurrentHashMap<String, Any>()

        /** The features set up so far, one per featureId (QuariDexManager.setUpFeature fills it). */
        val instances = ConcurrentHashMap<String, QuariDexFeature>()

        /**
         * Throws IllegalStateException when no instance is stored for featureId, instead of
         * returning null.
         */
        @JvmStatic
        fun requireQuariDex(featureId: String): QuariDexFeature =
            instances[featureId] ?: throw IllegalStateException("PLK | QuariDex | QuariDex for $featureId not initialized!")

        /** Sets [featureId] up with the app kit's environment and log level (initialize4, which no mode of the merged manager changes). */
        suspend fun register(context: Context, featureId: String) =
            QuariDexSetup.initialize4(context, featureId)
    }

    /**
     * Both start null and are assigned from outside. Most members reach them through safe calls
     * and skip the work when they are unset. getImageUrl and getIconUrl throw instead.
     */
    var component: FeatureComponent? = null
    var audioModel: QuariDexManager? = null

    private val shortcutDelegate = QuariDexShortcuts(featureIdV)
    /**
     * This flag backs isReady. It becomes true only after audioModel.initialize returns, and
     * destroy resets it to false.
     */
    private val readyState = MutableStateFlow(false)

    override val featureId: String
        get() = featureIdV

    override suspend fun getFeatureUi(): Fragment? {
        Logger2.info("PLK | QuariDex | getUI for featureId: $featureIdV")

        // Runs on every UI request. It is skipped if the component or presenter holder is unset.
        component?.presenterHolder?.value?.setup(false)

        // Track QuariDex feature opened
        component?.analyticsHolder?.value?.reporter?.value?.reporter?.logEvent(
            "audio_app_quaridex_card_opened",
            emptyMap()
        )


        // A new fragment is built on each call. It carries featureId in its arguments under the
        // key "featureId".
        val fragment = QuariDexFragment()
        fragment.arguments = bundleOf(Pair("featureId", featureIdV))
        return fragment

    }

    override suspend fun initialize(context: Context) {
        Logger2.info("PLK | QuariDex | Initializing QuariDex for featureId: $featureIdV")

        // Without a model, nothing is initialized and readyState stays false, so isReady keeps
        // returning false; only an error is logged.
        if (audioModel != null) {
            audioModel?.initialize(featureIdV)
            readyState.value = true
        } else {
            Logger2.error("PLK | QuariDex | AudioModel is not initialized! Call QuariDex.initialize() first.")
        }
    }

    /**
     * Reports available regardless of readiness or whether a model has been set.
     */
    override suspend fun isAvailable(): Boolean {
        return true
    }

    override val isReady: Boolean
        get() = readyState.value

    override fun destroy() {
        // The ready flag drops first, so isReady reports not ready before any teardown runs.
        readyState.value = false
        audioModel?.let { model ->
            model.manifest = null
            // Each job is cancelled and then nulled. Code that checks these fields for null then
            // sees no running job.
            model.playbackFlow?.cancel(null)
            model.playbackFlow = null
            model.shortcutsFlow?.cancel(null)
            model.shortcutsFlow = null
            model.streamingEventsFlow?.cancel(null)
            model.streamingEventsFlow = null
            model.uiStateFlow?.cancel(null)
            model.uiStateFlow = null
            model.playbackPositionFlow?.cancel(null)
            model.playbackPositionFlow = null
            model.streamingPositionFlow?.cancel(null)
            model.streamingPositionFlow = null
            model.miniPlayerFlow?.cancel(null)
            model.miniPlayerFlow = null
            model.playlistFlow?.cancel(null)
            model.playlistFlow = null

            // The UI controller is read from the UI repository's current fragment value and
            // destroyed if present. After that, the settings callback is cleared.
            val quariDexUiController = model.uiRepository.uiState.fragment.value
            quariDexUiController?.onDestroy()

            model.settingsRepository.setCallback(null)
        }
        component?.let { comp ->
            comp.dataComponent.dataRepository.value.scope.cancel(null)
            comp.localDataSource.value.close()

            // Give up audio focus and release the media session
            val sessionController = comp.notificationController.value
            // Audio focus is abandoned with the request object the controller holds. Then the
            // session is released and nulled, and the controller's job is cancelled.
            sessionController.audioManager.abandonAudioFocusRequest(sessionController.audioFocusRequest)
            sessionController.mediaSession?.release()
            sessionController.mediaSession = null
            sessionController.job.cancel(null)

            val streamingPlayer = comp.getNetworkComponent().getPlayerRepository().streamingPlayer
            // The player is stopped before it is released. The field is then nulled so the
            // released player is not reached again.
            streamingPlayer.player?.stop()
            streamingPlayer.player?.release()
            streamingPlayer.player = null
        }
    }

    override val featureShortcutId: String
        get() = shortcutDelegate.featureId

    override val shortcutActions: List<ShortcutActionModel>
        get() = shortcutDelegate.shortcutActions

    override val config: ShortcutActionConfig
        get() = shortcutDelegate.config

    override val shortcutExtendedActions: ExtendedShortcutActionModel?
        get() = null

    /**
     * Assignment changes are ignored.
     */
    override fun onShortcutsAssignmentChanged(shortcuts: List<ShortcutActionModel>) {
    }

    override fun triggerShortcutAction(
        shortcutActionId: String,
        callback: ShortcutCallback
    ) {
        // The shortcut id is sent through the metadata cache's event data source. Nothing is sent
        // if any link in that chain is null.
        component?.metadataCache?.value?.eventDataSource?.stateFlow?.send(shortcutActionId)
    }

    override fun stopPlayer() {
        // Sends the ShortcutAction object itself as the player command.
        component?.remoteDataSource?.value?.playerCommands?.send(ShortcutAction)
    }

    override fun getPlaylistItems(): List<*> {
        // Returns an empty list when the model or its manifest is missing.
        return audioModel?.getQuariDexManifest()?.playlists ?: emptyList<Any>()
    }

    override fun getQueue(): List<*> {
        // The queue is always empty.
        return emptyList<Any>()
    }

    override fun getImageUrl(): String {
        // Throws instead of returning a default when the model, manifest or imageUrl is missing.
        // getIconUrl follows the same rule for iconUrl.
        return audioModel?.getQuariDexManifest()?.imageUrl
            ?: throw IllegalStateException("PLK | QuariDex | Image not set in QuariDexInitValues. Did you try to initialize QuariDex first?")
    }

    override fun getIconUrl(): String {
        return audioModel?.getQuariDexManifest()?.iconUrl
            ?: throw IllegalStateException("PLK | QuariDex | Image not set in QuariDexInitValues. Did you try to initialize QuariDex first?")
    }
}
