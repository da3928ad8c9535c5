package headphone.playback

import app.capability.CapabilityFallback

/**
 * The playback state source of a headset whose presets are loaded from the kit: it hands on the
 * bound device ([getState]) it was made with. The bind step (BindExperienceLibraryCallback) reads
 * the device profile's support info for it.
 */
class LoadPresetsState(private val state: CapabilityFallback) : PlaybackStateSource() {

    override fun getState(): CapabilityFallback = state
}
