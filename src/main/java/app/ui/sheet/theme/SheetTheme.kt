package app.ui.sheet.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.rentenia.earbuds.R
import theme.AppTheme

/** Colours of a feature sheet: its background gradient, its accent and its text. */
class SheetColors(
    val backgroundTop: Color,
    val backgroundBottom: Color,
    val accent: Color,
    val textPrimary: Color,
)

/** Bitmap images (drawable ids) of the low-latency sheet: header, close button and one per mode. */
class SheetImages(
    val headerImage: Int,
    val closeImage: Int,
    val offImage: Int,
    val standardImage: Int,
    val fullImage: Int,
)

/** The look of the low-latency sheet, taken from the app theme of the current composition. */
object SheetTheme {
    val colors: SheetColors
        @Composable @ReadOnlyComposable get() = AppTheme.colors.let {
            SheetColors(it.gradient.start, it.gradient.end, it.accent.primary, it.text.primary)
        }

    val images = SheetImages(
        headerImage = R.drawable.low_latency_sheet_header_p13,
        closeImage = R.drawable.low_latency_sheet_close_p13,
        offImage = R.drawable.low_latency_mode_off_p13,
        standardImage = R.drawable.low_latency_mode_standard_p13,
        fullImage = R.drawable.low_latency_mode_full_p13,
    )
}
