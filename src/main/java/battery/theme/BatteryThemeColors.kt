package battery.theme

import androidx.compose.ui.graphics.Color
import graphics.Color2

/**
 * BatteryTheme's colours for Kotlin readers: the palette's background pair as Compose colours, and
 * the feature tile's gradient pair as ARGB ints (android.graphics.Color's form). The gradient is the
 * palette's icon pair, which holds the same values as the background pair.
 */
class BatteryThemeColors(private val palette: BatteryPredictionColors) {
    val featuresBackgroundStart: Color
        get() = Color(palette.featuresBackgroundStart.toULong())

    val featuresBackgroundEnd: Color
        get() = Color(palette.featuresBackgroundEnd.toULong())

    val gradientStart: Int
        get() = Color2.toArgb(palette.featuresIconStart)

    val gradientEnd: Int
        get() = Color2.toArgb(palette.featuresIconEnd)
}
