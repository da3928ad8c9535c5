package agent

import voice.profile.AudioAppAudioDomain

/**
 * Reads the audio app's manifest as coroutine/LunaAudioSessionManager needs it: the loaded
 * manifest (AudioManifestLoader.fetchManifest's value), if it is one.
 */
class AudioManifestReader {
    fun findEntry(manifestData: Any?): AudioAppManifest? = manifestData as? AudioAppManifest
}

/** The manifest's audio section (its voice profiles); a session needs one. */
val AudioAppManifest.audioAsset: AudioAppAudioDomain? get() = audio
