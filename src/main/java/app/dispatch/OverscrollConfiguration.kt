/*
 * Holds overscroll glow settings, defaulting to a fixed glow colour and zero horizontal and
 * vertical padding.
 */
package app.dispatch

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

data class OverscrollConfiguration(
    val glowColor: Color = Color(0xFF666666),
    val drawPadding: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
)
