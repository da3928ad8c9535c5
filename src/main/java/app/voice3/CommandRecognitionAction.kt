/*
 * Handles one recognized voice command. It restarts listening, plays the active language's
 * feedback for the command, publishes the command on recognizedCommands, and logs analytics. The
 * RemoteCommand drives the feedback lookup and the emission. The VoiceCommand drives the analytics
 * label and any feature-toggle event, and the two are not checked against each other here.
 * Analytics always includes a "hands_free" event, and for the four stay-aware and ANC commands it
 * adds a toggle event.
 */
package app.voice3

import app.appkit2.AnalyticsEvent
import app.appkit2.FeatureChangeSource
import app.appkit2.FeatureId
import app.command.model.RemoteCommand
import app.di12.AppContainer as StoreDependencies
import app.logging.Logger2
import app.util5.FeatureToggleEvents as CommonUtils
import app.voice4.VoiceCommand

internal class CommandRecognitionAction(private val manager: VoiceControlManager,
                                        private val recognizedCommand: RemoteCommand, private val command: VoiceCommand) {

    /**
     * Executes the action when a command is recognized.
     */
    suspend fun run() {
        manager.voiceRecognitionRepository.restartListening()
        Logger2.instance.debug("VoiceControlManager | recognised command $recognizedCommand")
        val config = manager.voiceControlDataSource.configuration.value
        // With no configuration or no language loaded, feedback is skipped, but emission and
        // analytics still run.
        config?.language?.let {
            val recognizedLanguageCommand =
                (it.commands + it.customCommands).find { cmd -> cmd.command == recognizedCommand }
            recognizedLanguageCommand?.let {
                manager.handleRecognition(recognizedCommand.getCommandName(),
                    recognizedLanguageCommand.feedback
                )
            }
        }
        // This runs whether or not a matching language command was found.
        manager.voiceControlDataSource.recognizedCommands.emit(recognizedCommand)
        // Commands not listed fall to the empty label, and the event is still logged with
        // hands_free_command set to "".
        val audioCommand = when (command) {
            VoiceCommand.STAY_AWARE_ON -> "Stay-Aware On"
            VoiceCommand.STAY_AWARE_OFF -> "Stay-Aware Off"
            VoiceCommand.ANC_ON -> "ANC On"
            VoiceCommand.ANC_OFF -> "ANC Off"
            VoiceCommand.ACCEPT -> "Accept"
            VoiceCommand.REJECT -> "Reject"
            VoiceCommand.VOLUME_UP -> "Volume Up"
            VoiceCommand.VOLUME_DOWN -> "Volume Down"
            VoiceCommand.NEXT -> "Next"
            VoiceCommand.PREVIOUS -> "Previous"
            VoiceCommand.PLAY -> "Play"
            VoiceCommand.PAUSE -> "Pause"
            VoiceCommand.SPOTIFY -> "Spotify"
            VoiceCommand.TAKE_PHOTO -> "Take Photo"
            VoiceCommand.ASSISTANT -> "Assistant"
            VoiceCommand.MORE_CRUSHER -> "More Crusher"
            VoiceCommand.LESS_CRUSHER -> "Less Crusher"
            VoiceCommand.VOLUME_PLUS_1 -> "Volume Plus 1"
            VoiceCommand.VOLUME_PLUS_2 -> "Volume Plus 2"
            VoiceCommand.VOLUME_PLUS_3 -> "Volume Plus 3"
            VoiceCommand.VOLUME_PLUS_4 -> "Volume Plus 4"
            VoiceCommand.VOLUME_PLUS_5 -> "Volume Plus 5"
            VoiceCommand.VOLUME_MINUS_1 -> "Volume Minus 1"
            VoiceCommand.VOLUME_MINUS_2 -> "Volume Minus 2"
            VoiceCommand.VOLUME_MINUS_3 -> "Volume Minus 3"
            VoiceCommand.VOLUME_MINUS_4 -> "Volume Minus 4"
            VoiceCommand.VOLUME_MINUS_5 -> "Volume Minus 5"
            else -> ""
        }
        // This is null when no wake word is current, and then the hands_free_wakeword attribute is
        // left out.
        val wakeword = manager.voiceControlDataSource.currentWakeWord.value?.getLabel()

        StoreDependencies.analytics.let { analyticsDataSource ->
            val deviceInfo = analyticsDataSource.appKitProvider().sdk.getDeviceInfo()
            // Example: ANC_ON with a current wake word and a device language gives four
            // attributes: hands_free_feature "Voice Control", the wake word label,
            // hands_free_command "ANC On" and voice_language.
            val attributes = mutableMapOf<String, String>(
                "hands_free_feature" to "Voice Control").apply {
                wakeword?.let { set("hands_free_wakeword", wakeword) }
                set("hands_free_command", audioCommand)
                deviceInfo.language?.let {
                    set("voice_language", it)
                }
            }
            analyticsDataSource.logEvent(AnalyticsEvent("hands_free", attributes.toMap()))

            // Only these four commands produce a toggle event. Every other command maps to null,
            // so the ?.let skips the second logEvent. Stay-aware commands report under the
            // TRANSPARENCY feature id with the key "adjustable-stay-aware-mode".
            when (command) {
                VoiceCommand.STAY_AWARE_ON -> CommonUtils.featureToggleEvent(
                    true,
                    "adjustable-stay-aware-mode",
                    FeatureId.TRANSPARENCY.id,
                    FeatureChangeSource.VOICE_CONTROL
                )
                VoiceCommand.STAY_AWARE_OFF -> CommonUtils.featureToggleEvent(
                    false,
                    "adjustable-stay-aware-mode",
                    FeatureId.TRANSPARENCY.id,
                    FeatureChangeSource.VOICE_CONTROL
                )
                VoiceCommand.ANC_ON -> CommonUtils.featureToggleEvent(true, "anc",
                    FeatureId.ANC.id, FeatureChangeSource.VOICE_CONTROL
                )
                VoiceCommand.ANC_OFF -> CommonUtils.featureToggleEvent(
                    false,
                    "anc",
                    FeatureId.ANC.id,
                    FeatureChangeSource.VOICE_CONTROL
                )
                else -> null
            }?.let(analyticsDataSource::logEvent)
        }
    }

}
