package ixmelin

import voice.VoiceCommandService as VoiceCommandApi
import app.coroutines.CoroutineDispatchers
import app.di12.AppContainer
import app.logging.Logger
import app.state.DeviceApiDataSource
import app.state.FlowChannels
import app.voice4.VoiceConfig
import app.voice4.VoiceController
import app.voice4.VoiceSession
import kotlinx.coroutines.flow.MutableStateFlow
import voice.VoiceConfigurationMapper

class VoiceControlManager(
    private val deviceDataSource: DeviceApiDataSource,
    internal val coroutineDispatchers: CoroutineDispatchers,
    internal val stt: VoiceController,
    internal val voiceConfigurationMapper: VoiceConfigurationMapper,
    internal val eventMemoryDataSource: FlowChannels,
    @JvmField val voiceSession: VoiceSession?
) {
    internal var lastTimestamp: Long = 0

    private val isStreaming = MutableStateFlow(false)

    /**
     * Debug-only dump of both paths and every command, wake word and instant command with its
     * phrases and prompt.
     */
    private fun VoiceConfig.logIxmeLin(){
        Logger.debug("SetIxmeLin | CommandsPath: $commandsPath")
        Logger.debug("SetIxmeLin | WakeWordsPath: $wwPath")

        commands.forEach {
            Logger.debug("SetIxmeLin | Command: ${it.command}, phrases: ${it.phrases}, prompt: ${it.prompt}")
        }
        wakeWords.forEach {
            Logger.debug("SetIxmeLin | WakeWord: $it")
        }
        instantCommands.forEach {
            Logger.debug("SetIxmeLin | InstantCommands: ${it.command}, phrases: ${it.phrases}, prompt: ${it.prompt}")
        }
    }

    /**
     * Never throws: any failure while stopping is logged as a warning and swallowed. If no
     * VoiceCommandApi is registered, or the registry holds another type under that key, the safe
     * cast yields null and nothing is sent.
     */
    suspend fun stopStream() {
        try {
            // The voice command service is looked up in the app kit's registry by its class
            val voiceCommandApi = AppContainer.appKit.registry.services[VoiceCommandApi::class.java] as? VoiceCommandApi
            if (voiceCommandApi != null) {
                voiceCommandApi.callMethod("voice.stopStream")
            }
        } catch (e: Exception) {
            Logger.warnWithCause("VoiceControlManager | Failed to stop stream!", e)
        }
    }

    /**
     * Starts the voice stream, as [stopStream] stops it: the voice command service of the app kit's
     * registry gets "voice.startStream"; a failure is logged as a warning and swallowed.
     */
    suspend fun start() {
        try {
            val voiceCommandApi = AppContainer.appKit.registry.services[VoiceCommandApi::class.java] as? VoiceCommandApi
            if (voiceCommandApi != null) {
                voiceCommandApi.callMethod("voice.startStream")
            }
        } catch (e: Exception) {
            Logger.warnWithCause("VoiceControlManager | Failed to start stream!", e)
        }
    }

    /** Starts the recognizer with [configuration]; see [VoiceConfigUpdateTask]. */
    suspend fun initVoiceControl(configuration: app.command.VoiceConfiguration, context: android.content.Context) {
        VoiceConfigUpdateTask(this, configuration, context).run()
    }

    /** Hands [configuration] to the recognizer (or starts it when it is not initialized yet). */
    suspend fun updateVoiceConfiguration(configuration: app.command.VoiceConfiguration, context: android.content.Context) {
        VoiceConfigUpdateTask(this, configuration, context).run()
    }

    companion object {
        /** Debug dump of [config] (the tasks' entry to the private extension above). */
        @JvmStatic
        fun logIxmeLin(manager: VoiceControlManager, config: VoiceConfig) {
            with(manager) { config.logIxmeLin() }
        }
    }
}
