package branding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.assets.bridaNixColors
import app.assets.bridaNixImages
import theme.AppTheme

/**
 * The partner-app sheet's brand look (bridanix/BridaNixFragment2): its background gradient and
 * button colours from the app theme of the composition, and its images.
 */
object BrandTheme {

    val colors: BrandColors
        @Composable @ReadOnlyComposable get() = BrandColors(
            featuresBackgroundStart = bridaNixColors.gradientStart,
            featuresBackgroundEnd = bridaNixColors.gradientEnd,
            buttonColor = AppTheme.getBackgroundColors().surface.primary,
            buttonContentColor = AppTheme.getBackgroundColors().text.primary,
        )

    val drawables = BrandDrawables(
        logo = bridaNixImages.headerImage,
        close = bridaNixImages.closeImage,
        bridaNix = bridaNixImages.firstFeatureImage,
    )
}

/** The sheet's background gradient and its button's container and content colours. */
class BrandColors(
    val featuresBackgroundStart: Color,
    val featuresBackgroundEnd: Color,
    val buttonColor: Color,
    val buttonContentColor: Color,
)

/** Drawable ids of the sheet's logo, close button and feature image. */
class BrandDrawables(val logo: Int, val close: Int, val bridaNix: Int)
