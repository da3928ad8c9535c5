package app.equalizer

/**
 * The equalizer of the connected headset as the app kit offers it: its presets, and applying or
 * saving one.
 */
interface EqualizerCallback : capability.CapabilityItem {

    /** True when the headset applies equalizer changes only while audio is streaming. */
    val isAudioStreamRequired: Boolean

    suspend fun loadPresetList(): List<PresetRequest>

    suspend fun applyPreset(preset: PresetRequest)

    suspend fun savePreset2(preset: PresetRequest)
}
