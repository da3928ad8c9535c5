package app.voicecontrol.repository

import app.command.VoiceControlProperties
import kotlinx.coroutines.flow.StateFlow
import voicecommand.VoiceCommandsConfiguration

/** Voice-control settings and state kept by the app (implemented by ixmelin.VoiceControlRepositoryImpl). */
interface VoiceControlRepository {

    /** The voice-control feature properties: command sections, auto start, pack handling. */
    fun getProperties(): VoiceControlProperties

    /**
     * The voice-command setup the commands' labels come from (wake words, user and default command
     * labels, language); null while none is set.
     */
    val voiceConfiguration: StateFlow<VoiceCommandsConfiguration?>
}
