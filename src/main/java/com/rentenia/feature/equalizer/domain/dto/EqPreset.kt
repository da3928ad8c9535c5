/*
 * Describes one equalizer preset with its name string, optional icon drawable, custom and selected
 * flags, and its list of bands.
 */
package com.rentenia.feature.equalizer.domain.dto

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class EqPreset(
    val presetIndex: String,
    @param:StringRes val nameResId: Int,
    @param:DrawableRes val iconResId: Int?,
    val isCustom: Boolean,
    val isSelected: Boolean,
    val bands: List<EqBand>,
)
