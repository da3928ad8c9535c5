package app.spatial.theme

import androidx.compose.ui.graphics.toArgb
import theme.AppColors
import theme.AppIcons

/**
 * Tile art and colours of the spatial-audio experience: its feature icon is the theme's
 * spatial-audio icon ([AppIcons.spatialAudio], the sheet's header icon) and its tile gradient the
 * sheet's background gradient ([AppColors.gradientStart] to [AppColors.gradientEnd]).
 */
object SpatialAudioTheme {
    @JvmField
    val icons = SpatialAudioIcons()

    @JvmField
    val colors = SpatialAudioColors()
}

/** Drawable resources of the spatial-audio experience. */
class SpatialAudioIcons(val featureIcon: Int = AppIcons.default().spatialAudio)

/** Tile gradient of the spatial-audio experience (ARGB), top to bottom. */
class SpatialAudioColors(
    val featuresIconStart: Int = AppColors.dark().gradientStart.toArgb(),
    val featuresIconEnd: Int = AppColors.dark().gradientEnd.toArgb(),
)
