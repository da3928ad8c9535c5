/*
 * Wraps content in AppTheme and provides the stored palette through LocalColors.
 */
package com.rentenia.feature.equalizer.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import theme.AppTheme as ContentHost

@Composable
fun EqualizerTheme(content: @Composable () -> Unit) {
    ContentHost {
        // currentColors is read when this composes, so setTheme must run before it.
        CompositionLocalProvider(LocalColors provides EqualizerTheme.currentColors) {
            content()
        }
    }
}
