package modules

import app.experience.ExperienceProvider
import app.spatial.FastMuteExperience
import app.spatial.LowLatencyExperience
import app.spatial.RemoteSelfieModuleExperience
import app.spatial.SpatialAudioExperience
import app.spatial.SpotifyTapExperience

/**
 * The kind-selected experiences that ExperiencesInitializer and RegisterExperiencesCoroutine
 * register by number, with the numbering of the merged app.spatial.ExperienceFeature and of its
 * shortcut roles (app.spatial.ShortcutFeature: 0 spatial audio, 1 Spotify, 2 remote selfie, 3 low
 * latency, 4 fast mute). Each kind is its own role class; any other number is fast mute, as the
 * merged file's `else`.
 */
fun ModuleExperience(kind: Int): ExperienceProvider = when (kind) {
    0 -> SpatialAudioExperience()
    1 -> SpotifyTapExperience()
    2 -> RemoteSelfieModuleExperience()
    3 -> LowLatencyExperience()
    else -> FastMuteExperience()
}
