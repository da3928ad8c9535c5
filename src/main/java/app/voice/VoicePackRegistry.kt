package app.voice

import app.command.ExternalIxmeLin
import app.di2.ServiceLocator

/**
 * The voice pack side of [VoiceControlRegistry], as the bind step (BindExperienceLibraryCallback)
 * sets the default pack: before voice control is initialized the pack waits in the registry's
 * queue (VoiceControlManager.initialize applies it); afterwards it goes to the player state of the
 * registry's config.
 */
object VoicePackRegistry {

    /** True once VoiceControlManager.initialize has finished (VoiceControlRegistry.initializedFlow). */
    val isInitialized: Boolean
        get() = VoiceControlRegistry.initializedFlow.value == true

    /** The pack waiting for initialize (VoiceControlRegistry.queue). */
    internal var initialized: ExternalIxmeLin?
        get() = VoiceControlRegistry.queue
        set(value) {
            VoiceControlRegistry.queue = value
        }

    /** The registry's config; throws until initialize() has set it. */
    fun getConfig(): ServiceLocator = VoiceControlManager.config
}
