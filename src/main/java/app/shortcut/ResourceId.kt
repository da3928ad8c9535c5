/*
 * An integer resource id with tint and gradient overrides that must be passed but may be null.
 */
package app.shortcut

import androidx.compose.ui.graphics.Color
import app.ui6.UiHelpers

data class ResourceId(
    val id: Int,
    override val iconTintColor: Color?,
    override val backgroundGradient: Pair<Color, Color>?,
    override val backgroundGradientAngle: Int?
) : UiHelpers()
