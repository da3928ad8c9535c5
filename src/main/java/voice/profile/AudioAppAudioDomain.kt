package voice.profile

/** The audio section of an audio-app manifest: its voice profiles. */
data class AudioAppAudioDomain(val profiles: List<AudioProfile>)
