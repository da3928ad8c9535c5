/*
 * Stores the palette and drawables set from outside, while composable readers get colors from
 * LocalColors, which the EqualizerTheme composable fills.
 */
package com.rentenia.feature.equalizer.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object EqualizerTheme {
    /**
     * Returns the palette provided by LocalColors, not currentColors directly.
     */
    val colors: EqualizerColors
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current

    internal var currentColors: EqualizerColors = EqualizerColors()

    internal var drawables: EqualizerDrawables = EqualizerDrawables()

    fun setTheme(colors: EqualizerColors) {
        currentColors = colors
    }

    fun setDrawables(drawables: EqualizerDrawables) {
        this.drawables = drawables
    }
}
