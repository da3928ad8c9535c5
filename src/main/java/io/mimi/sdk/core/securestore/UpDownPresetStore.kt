package io.mimi.sdk.core.securestore

import io.mimi.sdk.core.internal.personalization.updownpreset.persistence.UpDownPresetPersistentDto

/** Keeps the up/down personalization presets on the device. */
interface UpDownPresetStore {
    /** The saved presets; null when none are saved. Assigning null removes them. */
    var upDownPresets: UpDownPresetPersistentDto?

    /** Removes everything the store keeps. */
    fun clear()
}
