/*
 * Holds an equalizer preset as mutable state whose slot index may stay unset. The no-argument
 * constructor leaves it unset, and the secondary one sets it along with optional bands. copy,
 * equals, hashCode and toString each check isInitialized before reading the index, because reading
 * an unset lateinit property throws UninitializedPropertyAccessException.
 */
package com.rentenia.sdk.android.api.model.eq

import com.rentenia.sdk.android.api.model.common.Gain

/**
 * An equalizer preset: its slot, display name, bands and master gain (absolute, in dB, and
 * relative to the device's gain range).
 */
class Preset() {

    lateinit var currentPresetIndex: PresetIndex
    var name: String = ""
    var currentPreset: List<BandInfo>? = null
    var masterGain: Float? = null
    var relativeMasterGain: Gain? = null

    constructor(currentPresetIndex: PresetIndex, currentPreset: List<BandInfo>? = null) : this() {
        this.currentPresetIndex = currentPresetIndex
        this.currentPreset = currentPreset
    }

    /**
     * Copies the other preset's slot, name, bands and gains into this one.
     */
    fun copy(preset: Preset) {
        // When the source's index was never set, this preset keeps its own index instead of
        // throwing; the other four fields are always overwritten.
        if (preset::currentPresetIndex.isInitialized) currentPresetIndex = preset.currentPresetIndex
        name = preset.name
        // Assigns the same list reference, so both presets then point at one band list object.
        currentPreset = preset.currentPreset
        masterGain = preset.masterGain
        relativeMasterGain = preset.relativeMasterGain
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Preset) return false
        // An unset index counts as null, so two presets with no index compare equal when the other
        // fields match.
        val index = if (this::currentPresetIndex.isInitialized) currentPresetIndex else null
        val otherIndex = if (other::currentPresetIndex.isInitialized) other.currentPresetIndex else null
        return index == otherIndex && name == other.name && currentPreset == other.currentPreset &&
                masterGain == other.masterGain && relativeMasterGain == other.relativeMasterGain
    }

    override fun hashCode(): Int {
        // Uses 0 for an unset index, matching equals, which treats it as null.
        var result = if (this::currentPresetIndex.isInitialized) currentPresetIndex.hashCode() else 0
        result = 31 * result + name.hashCode()
        result = 31 * result + (currentPreset?.hashCode() ?: 0)
        result = 31 * result + (masterGain?.hashCode() ?: 0)
        result = 31 * result + (relativeMasterGain?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val index = if (this::currentPresetIndex.isInitialized) currentPresetIndex else null
        return "Preset(index=$index, name=$name, bands=$currentPreset, masterGain=$masterGain, relativeMasterGain=$relativeMasterGain)"
    }
}
