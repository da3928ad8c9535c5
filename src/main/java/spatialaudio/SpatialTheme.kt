package spatialaudio

import androidx.compose.ui.graphics.Color
import theme.AppColors
import theme.AppIcons

/**
 * Shortcut art of the spatial-audio feature (app.spatial.ShortcutFeature variant 0): the icons
 * are the theme's spatial-audio icon (the one app.spatial.theme.SpatialAudioTheme gives the
 * feature tile) and the icon background is the spatial-audio sheet's gradient, as on its tile.
 */
object SpatialTheme {
    @JvmField
    val drawables = SpatialDrawables()

    @JvmField
    val colors = SpatialColors()
}

/** Drawable resources of the spatial-audio shortcut and of its toggle action. */
class SpatialDrawables(
    val shortcutIcon: Int = AppIcons.default().spatialAudio,
    val toggleIcon: Int = AppIcons.default().spatialAudio,
)

/** Background gradient of the spatial-audio shortcut icon, start to end. */
class SpatialColors(
    val primary: Color = AppColors.dark().gradientStart,
    val secondary: Color = AppColors.dark().gradientEnd,
)
