package app.voice

import com.rentenia.sdk.appkitcore.domain.dto.VoiceLanguage

/**
 * Entry point of the voice-control module: holds its component once the module has been started
 * ([initialize]); callers check [isInitialized] before asking for the [component].
 */
object VoiceControl {

    @Volatile
    private var current: VoiceControlComponent? = null

    /** True once [initialize] has handed in the module's component. */
    val isInitialized: Boolean
        get() = current != null

    /** Called by whoever starts the voice-control module. */
    fun initialize(component: VoiceControlComponent) {
        current = component
    }

    /** The module's component; fails before [initialize]. */
    fun component(): VoiceControlComponent =
        current ?: throw IllegalStateException("VoiceControl is not initialized")
}

/** The objects the voice-control module is built from. */
interface VoiceControlComponent {
    val voiceModule: VoiceModule
}

/** The voice part of the module. */
interface VoiceModule {
    val languageRepository: VoiceLanguageRepository
}

/** Stores which voice language the headset's voice control uses. */
interface VoiceLanguageRepository {
    suspend fun setVoiceLanguage(language: VoiceLanguage)
}
