/*
 * Passes the equalizer palette down the composition, falling back to default EqualizerColors()
 * outside any provider.
 */
package com.rentenia.feature.equalizer.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalColors = staticCompositionLocalOf { EqualizerColors() }
