package app.equalizer

import androidx.annotation.StringRes

/**
 * One band of an equalizer preset: its label (only the lowest bands have one), its centre
 * frequency in Hz and its level on the 0 to 10 scale of the sliders.
 */
data class BandSetting(
    @StringRes val labelRes: Int?,
    val frequency: Float,
    val level: Int,
) {
    @get:StringRes val nameResId: Int? get() = labelRes
    val gain: Int get() = level
}
