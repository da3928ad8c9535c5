package ui.brush

import ui.brush.o_2
import y0.M_2
import y0.s_2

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
    val value: M_2,

    /**
     * Alpha value associated with [value].
     */
    val alpha: Float,
) : o_2 {
    /**
     * Returns alpha exactly as given; this class applies no clamping or range check.
     */
    override fun b(): Float = alpha

    override fun a(): Long = s_2.j

    override fun c() = value
}
