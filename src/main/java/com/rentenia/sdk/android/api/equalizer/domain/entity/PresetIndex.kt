package com.rentenia.sdk.android.api.equalizer.domain.entity

/**
 * Where a preset lives on the device: a factory (read-only) slot or a custom (editable) slot.
 * [index] is the slot number the device reported; [id] is the number requests address it by.
 */
sealed class PresetIndex {

    abstract val index: Int

    abstract val isFactoryIndex: Boolean

    val id: Int
        get() = index

    data class FactoryIndex(override val index: Int) : PresetIndex() {
        override val isFactoryIndex: Boolean
            get() = true
    }

    data class CustomIndex(override val index: Int) : PresetIndex() {
        override val isFactoryIndex: Boolean
            get() = false
    }
}
