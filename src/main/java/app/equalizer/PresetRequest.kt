package app.equalizer

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One equalizer preset as shown to the user: its name on the headset, its title and icon, whether
 * it is the user's custom preset or the selected one, and its bands.
 */
data class PresetRequest(
    val name: String,
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int?,
    val isCustom: Boolean,
    val isSelected: Boolean,
    val bands: List<BandSetting>,
) {
    /** The preset's key, its name on the headset (the equalizer feature's presetIndex). */
    val presetIndex: String get() = name
    val id: String get() = name

    @get:StringRes val nameResId: Int get() = titleRes
    @get:DrawableRes val iconResId: Int? get() = iconRes
}
