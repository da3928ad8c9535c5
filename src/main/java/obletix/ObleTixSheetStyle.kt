package obletix

import androidx.compose.ui.graphics.Color

/**
 * The quick-launch palette as Compose colours, under the names the touch-controls sheet reads
 * (VoiceControlBottomSheet): the sheet's background gradient is the features background pair,
 * its accent the first colour of the accent pair.
 */
val ObleTixColors.gradientStart: Color get() = Color(featuresBackgroundStart.toULong())
val ObleTixColors.gradientEnd: Color get() = Color(featuresBackgroundEnd.toULong())
val ObleTixColors.accent: Color get() = Color(accentStart.toULong())
