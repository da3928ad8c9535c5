package app.voicecontrol.repository

import app.command.VoiceControlProperties

/** Voice-control settings and state kept by the app (implemented by ixmelin.VoiceControlRepositoryImpl). */
interface VoiceControlRepository {

    /** The voice-control feature properties: command sections, auto start, pack handling. */
    fun getProperties(): VoiceControlProperties
}
