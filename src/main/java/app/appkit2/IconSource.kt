package app.appkit2

import androidx.compose.ui.graphics.Color
import kotlin.Pair

/**
 * Where an experience tile or shortcut takes its icon from: an [ImageUrl], a [DrawableObj] or a
 * [ResourceId]. The tint and background gradient are optional; null leaves the defaults.
 */
interface IconSource {
    val iconTintColor: Color?
        get() = null

    val backgroundGradient: Pair<Color, Color>?
        get() = null

    val backgroundGradientAngle: Int?
        get() = null
}
