@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ui.brush

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.text.style.TextForegroundStyle

/**
 * [BrushStyle] represents a brush together with an alpha value.
 *
 * @param value Brush that is the part of this [BrushStyle].
 * @param alpha Alpha value associated with [value].
 */
data class BrushStyle(
    /**
     * Brush that is the part of this [BrushStyle].
     */
    val value: ShaderBrush,

    /**
     * Alpha value associated with [value], returned exactly as given; this class applies no
     * clamping or range check.
     */
    override val alpha: Float,
) : TextForegroundStyle {
    override val color: Color get() = Color.Unspecified

    override val brush: Brush get() = value
}
