/*
 * Mutable holder for one equalizer preset as it moves through the data layer. It has a slot index
 * that is set at construction and can be replaced, a name that is never null, and an optional band
 * list and master gain. Equality, hashing and the text form all use the same four fields.
 */
package com.rentenia.sdk.android.api.equalizer.domain.entity;

import java.util.List;
import java.util.Objects;

/**
 * An equalizer preset as the data layer reads and writes it: its slot, its name, its bands and
 * its master gain. Bands and master gain may be unknown (null) for presets read without them.
 */
public class Preset {

    private PresetIndex currentPresetIndex;

    /**
     * The name starts empty and stays non-null, because setName turns null into an empty string.
     * equals relies on this when it calls name.equals directly without a null check.
     */
    private String name = "";

    private List<BandInfo> currentPreset;

    private Float masterGain;

    public Preset(PresetIndex currentPresetIndex) {
        this.currentPresetIndex = currentPresetIndex;
    }

    public PresetIndex getCurrentPresetIndex() {
        return currentPresetIndex;
    }

    public void setCurrentPresetIndex(PresetIndex currentPresetIndex) {
        this.currentPresetIndex = currentPresetIndex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public List<BandInfo> getCurrentPreset() {
        return currentPreset;
    }

    public void setCurrentPreset(List<BandInfo> currentPreset) {
        this.currentPreset = currentPreset;
    }

    public Float getMasterGain() {
        return masterGain;
    }

    public void setMasterGain(Float masterGain) {
        this.masterGain = masterGain;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Preset)) return false;
        Preset that = (Preset) other;
        // Master gain is compared with Float.equals, so 0.0f and -0.0f differ, while two NaN gains
        // match. Band lists are compared in order, element by element, through each BandInfo's
        // equals.
        return Objects.equals(currentPresetIndex, that.currentPresetIndex) && name.equals(that.name)
                && Objects.equals(currentPreset, that.currentPreset) && Objects.equals(masterGain, that.masterGain);
    }

    @Override
    public int hashCode() {
        // All four fields are mutable and all feed the hash. A preset changed after being used as
        // a map key or set element is no longer found there.
        return Objects.hash(currentPresetIndex, name, currentPreset, masterGain);
    }

    @Override
    public String toString() {
        return "Preset(index=" + currentPresetIndex + ", name=" + name + ", bands=" + currentPreset
                + ", masterGain=" + masterGain + ")";
    }
}
