/*
 * Holds the equalizer palette as paired start/end gradient colors plus primary, secondary and text
 * colors, each with a fixed ARGB default.
 */
package com.rentenia.feature.equalizer.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Immutable, so Compose can skip readers when an equal palette is provided; override single colors
 * through named arguments or copy.
 */
@Immutable
data class EqualizerColors(
    val featuresIconStart: Color = Color(0xFF272727),
    val featuresIconEnd: Color = Color(0xFF272727),
    val featuresIconBackgroundStart: Color = Color(0xFF65E3AE),
    val featuresIconBackgroundEnd: Color = Color(0xFFE4FFAA),
    val featuresBackgroundStart: Color = Color(0xFF65E3AE),
    val featuresBackgroundEnd: Color = Color(0xFFE4FFAA),
    val featuresPrimary: Color = Color(0xFFFFFFFF),
    val featuresSecondary: Color = Color(0xFF313538),
    val featuresAccentStart: Color = Color(0xFFFFA67D),
    val featuresAccentEnd: Color = Color(0xFFFDD037),
    val featuresTypoPrimary: Color = Color(0xFF272727),
    val featuresTypoSecondary: Color = Color(0xFF272727),
)
