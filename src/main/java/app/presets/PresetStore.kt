package app.presets

import io.mimi.sdk.core.securestore.UpDownPresetStore

/**
 * The up/down personalization presets kept on the device ([persistence]), with the object the
 * store was built with ([source]; di4 StorageFactory passes its ThemeInitializer(13)).
 */
class PresetStore(val persistence: UpDownPresetStore, val source: Any) {
    /**
     * The index of the last step of the stored up/down presets (down, default, up: as many steps as
     * are stored), -1 when none are stored. AbsoluteVolumeChecker calls this in place of the first
     * commit's `source.lastStepIndex()` (a role of [source] that the tree does not hold); counting the
     * stored presets as the steps is an assumption, as nothing in the tree gives the step count.
     */
    fun lastStepIndex(): Int {
        val presets = persistence.upDownPresets?.presets ?: return -1
        return listOfNotNull(presets.down, presets.default, presets.up).size - 1
    }
}
