package agent

import voice.profile.AudioAppAudioDomain

/**
 * Optional sections are nullable.
 */
data class AudioAppManifest(
    val version: String,
    val type: String,
    val analyticsType: String?,
    val wakeWords: List<AudioAppManifestWakeWord>,
    val ui: AudioAppManifestUi,
    val audio: AudioAppAudioDomain?,
    val config: AudioAppManifestConfig?,
    val shortcuts: AudioAppManifestShortcuts?
)
