package app.ui.shapes

import androidx.compose.ui.graphics.Color

/**
 * The colours of the touch controls screens: the accent of selected gestures and controls, and
 * the colour of text and icons drawn on it.
 */
data class TouchControlsColors(
    val accent: Color = Color(0xFF2F80ED),
    val onAccent: Color = Color.White,
)
