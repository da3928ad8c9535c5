/*
 * Models equalizer shortcut presets as open value holders, with one built-in custom preset.
 */
package com.rentenia.feature.equalizer.domain.valueObjects

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.rentenia.feature.equalizer.R

open class ShortcutPreset(
    val id: String,
    @param:StringRes val title: Int,
    @param:DrawableRes val icon: Int,
    val iconTint: Long? = null,
    val order: Int
) {
    /**
     * Leaves iconTint null and sorts at order 11.
     */
    data object Custom : ShortcutPreset("eq.custom", R.string.equalizerEditFlatPresetTitle, R.drawable.ic_equalizer_preset_shortcut_flat, order = 11)
}
