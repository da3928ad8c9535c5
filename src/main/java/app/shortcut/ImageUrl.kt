/*
 * An image URL plus optional tint and background gradient overrides, each defaulting to null.
 */
package app.shortcut

import androidx.compose.ui.graphics.Color
import app.ui6.UiHelpers

data class ImageUrl(
    val url: String,
    override val iconTintColor: Color? = null,
    override val backgroundGradient: Pair<Color, Color>? = null,
    override val backgroundGradientAngle: Int? = null
) : UiHelpers()
