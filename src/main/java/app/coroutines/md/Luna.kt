package app.coroutines.md

import audio.AudioModel
import data.CurationManager
import data.RemoteDataSource
import voice2.ServiceContainer
import voice2.mediaPlayerDataSourceImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger
import androidx.collection.LruCache as QuariDexManager
import app.assistant3.AssistantEvent
import app.assistant3.LunaState
import java.util.concurrent.ConcurrentHashMap

class Luna(
    @JvmField val lunaName: String
) {

    companion object {
        /**
         * Companion members are shared by every Luna instance.
         */
        @JvmField
        val cache = QuariDexManager<Any, Any>(5)

        /**
         * The concurrent map lets threads share entries without extra locking; keys and values are
         * untyped.
         */
        @JvmField
        val registry = ConcurrentHashMap<Any, Any>()

        /** One Luna per feature id; the audio app's setup creates it under this object's lock. */
        @JvmField
        val instances = ConcurrentHashMap<String, Luna>()

        /** The Luna of [featureId]; IllegalStateException while none was created. */
        fun requireInstance(featureId: String): Luna =
            instances[featureId] ?: throw IllegalStateException("LNA | Luna | No Luna instance for featureId: $featureId")
    }

    /** The feature id this Luna serves (its name). */
    val featureId: String get() = lunaName

    /** Whether this Luna was set up (the same flag as [initialized]). */
    val isSetUp: MutableStateFlow<Boolean> get() = initialized

    /** The feature's container; setting it makes its service container the framework module. */
    var container: lunacontainer.LunaContainer? = null
        set(value) {
            field = value
            if (value != null) frameworkModule = value.services
        }

    /** The Luna module (the audio model); setting it makes it the audio model. */
    var module: AudioModel? = null
        set(value) {
            field = value
            if (value != null) audioModel = value
        }

    /** The container; IllegalStateException before the setup assigned it. */
    fun requireContainer(): lunacontainer.LunaContainer =
        container ?: throw IllegalStateException("LNA | Luna | Container is not initialized! Call Luna.initialize first.")

    @JvmField
    val initialized = MutableStateFlow(false)

    /**
     * @property frameworkModule the framework module
     * @property audioModel the audio model
     */
    // Its getter takes another JVM name: getFrameworkModule() below is the checked accessor.
    @get:JvmName("frameworkModuleValue")
    lateinit var frameworkModule: ServiceContainer
    lateinit var audioModel: AudioModel

    /**
     * Current state of the Luna instance.
     */
    fun getLunaState(): LunaState = getFrameworkModule().lunaStateRepository.lunaStateFlow.value

    val state: kotlinx.coroutines.flow.StateFlow<LunaState>
        get() = getFrameworkModule().lunaStateRepository.lunaStateFlow.asStateFlow()

    /**
     * Get the framework module
     * @return ServiceContainer
     */
    fun getFrameworkModule(): ServiceContainer {
        // Checking isInitialized turns the lateinit access error into an IllegalStateException
        // with a readable message.
        return if (this::frameworkModule.isInitialized) {
            frameworkModule
        } else {
            throw IllegalStateException("LNA | Luna | FrameworkModule is not initialized! Call Luna.initialize first.")
        }
    }

    /** The Luna's component: its framework module (the service container). */
    fun component(): ServiceContainer = getFrameworkModule()

    /**
     * Applies the curation for the given path and model, then initializes the device data.
     * Failures while initializing the device data are only logged.
     */
    suspend fun initializeLuna(path: String, model: String) {
        CurationManager(
            getFrameworkModule().storage,
            getFrameworkModule().voice,
            getFrameworkModule().downloader,
            getFrameworkModule().converter
        ).applyCuration(
            path,
            model,
            "pcm"
        )
        // Curation runs first and its exceptions propagate, while an Exception from the
        // downloads-folder step is only logged, so initializeLuna still returns normally.
        try {
            RemoteDataSource(
                getFrameworkModule().voice,
                getFrameworkModule().player
            ).createOrGetDownloadsFolder()
        } catch (wurk: Exception) {
            Logger.instance
                .errorWithCause("LNA | Luna | initializeLuna | Failed to initialize device data", wurk)
        }
    }

    /**
     * Returns whether this luna instance is ready to use.
     * @return Boolean
     */
    fun isReady(): Boolean {
        // True only when the current state value is an AssistantEvent; like every
        // getFrameworkModule caller, this throws IllegalStateException until frameworkModule is
        // set.
        return getFrameworkModule().lunaStateRepository.lunaStateFlow.value is AssistantEvent
    }

    /**
     * Get the voice control state as a read-only flow.
     */
    fun getVoiceControl() =
        (getFrameworkModule().voiceControlRepository.voiceControlDataSource.enabled as MutableStateFlow<Boolean>).asStateFlow()

    /**
     * Sets whether the media player should narrate.
     */
    fun setShouldNarrate(boolean: Boolean) {
        val mediaPlayerDataSource = getFrameworkModule().exoPlayerManager.mediaPlayerDataSourceImpl
        Logger.instance.debug("LNA | MediaPlayerDataSource | setShouldNarrate: $boolean")
        mediaPlayerDataSource.shouldNarrate = boolean
    }

    /**
     * Passes the audio flag to the audio model, which must be initialized.
     */
    fun setAudioEnabled(should: Boolean) {
        // Without this check, reading the lateinit audioModel would throw
        // UninitializedPropertyAccessException instead.
        if (!this::audioModel.isInitialized) {
            throw IllegalStateException("LNA | Luna | AudioModel is not initialized! Call Luna.initialize first.")
        }
        // The flag is forwarded to stopSession unchanged.
        audioModel.stopSession(should)
    }
}
