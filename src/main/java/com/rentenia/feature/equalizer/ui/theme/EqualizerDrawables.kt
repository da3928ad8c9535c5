/*
 * Lists the drawable resource IDs the equalizer screens use, each defaulting to a bundled
 * resource; callers replace any icon by passing another @DrawableRes ID.
 */
package com.rentenia.feature.equalizer.ui.theme

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import com.rentenia.feature.equalizer.R

@Immutable
data class EqualizerDrawables(
    @DrawableRes val homeFeatureIcon: Int = R.drawable.ic_equalizer_home,
    @DrawableRes val featureIcon: Int = R.drawable.ic_equalizer_screen,
    @DrawableRes val closeButton: Int = R.drawable.ic_x_close_circle,
    @DrawableRes val backButton: Int = R.drawable.ic_chevron_back,
    @DrawableRes val loader: Int = R.drawable.ic_loader,
    @DrawableRes val shortcutCategoryIcon: Int = R.drawable.ic_equalizer_shortcut,
)
