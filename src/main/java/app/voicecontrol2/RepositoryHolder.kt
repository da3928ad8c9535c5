package app.voicecontrol2

import app.voicecontrol.repository.VoiceControlRepository

/**
 * Stores the given VoiceControlRepository; the reference cannot be reassigned.
 */
class RepositoryHolder(val repository: VoiceControlRepository)
