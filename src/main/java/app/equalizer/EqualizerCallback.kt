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

    /** [loadPresetList] under the name the equalizer feature and the quaridex repository use. */
    suspend fun getPresets(): List<PresetRequest> = loadPresetList()

    /** [applyPreset] under the names its callers use. */
    suspend fun selectPreset(preset: PresetRequest) = applyPreset(preset)

    suspend fun activatePreset(preset: PresetRequest) = applyPreset(preset)

    /** [savePreset2] under the name the equalizer feature uses. */
    suspend fun savePreset(preset: PresetRequest) = savePreset2(preset)
}
