package app.assets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.rentenia.earbuds.R
import theme.AppTheme

/** Background gradient of the BridaNix cross-selling sheet. */
class BridaNixColors(val gradientStart: Color, val gradientEnd: Color)

/** Bitmap images (drawable ids) of the BridaNix sheet: header, close button and the three feature rows. */
class BridaNixImages(
    val headerImage: Int,
    val closeImage: Int,
    val firstFeatureImage: Int,
    val secondFeatureImage: Int,
    val thirdFeatureImage: Int,
)

/** The sheet's gradient, taken from the app theme of the current composition. */
val bridaNixColors: BridaNixColors
    @Composable @ReadOnlyComposable get() = AppTheme.colors.gradient.let { BridaNixColors(it.start, it.end) }

val bridaNixImages = BridaNixImages(
    headerImage = R.drawable.bridanix_sheet_header_p07,
    closeImage = R.drawable.bridanix_sheet_close_p07,
    firstFeatureImage = R.drawable.bridanix_feature_first_p07,
    secondFeatureImage = R.drawable.bridanix_feature_second_p07,
    thirdFeatureImage = R.drawable.bridanix_feature_third_p07,
)
