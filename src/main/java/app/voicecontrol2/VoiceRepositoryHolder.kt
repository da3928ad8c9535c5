package app.voicecontrol2

import app.voicecontrol.repository.VoiceControlRepository

/**
 * Holds a VoiceControlRepository as repository and adds no other members.
 */
internal class VoiceRepositoryHolder(val repository: VoiceControlRepository)
