/*
 * Draws a 16 dp square signal icon into an off-screen bitmap, with no icon for a null strength.
 * The strength picks how many of five bottom-aligned bars of rising height are painted in the
 * theme's primary icon colour; the rest are painted at quarter alpha.
 */
package sources

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import bravonix.model.BravonixSignalStrength
import theme.AppTheme

/**
 * The icon of a broadcast source's signal: five rising bars, as many drawn in the icon colour as
 * the strength gives (none for NO_SIGNAL), the rest faded. A null strength has no icon.
 */
@Composable
fun sourceIcon(signal: BravonixSignalStrength?): ImageBitmap? {
    if (signal == null) return null
    // For example, GOOD gives 4, so bars 0 to 3 are opaque and bar 4 is faded.
    val filled = when (signal) {
        BravonixSignalStrength.EXCELLENT -> 5
        BravonixSignalStrength.GOOD -> 4
        BravonixSignalStrength.FAIR -> 3
        BravonixSignalStrength.POOR -> 2
        BravonixSignalStrength.VERY_POOR -> 1
        BravonixSignalStrength.NO_SIGNAL -> 0
    }
    val color = AppTheme.colors.icon.primary
    val density = LocalDensity.current
    // At density 2.0 this gives 32 px.
    val px = with(density) { 16.dp.roundToPx() }
    val bitmap = ImageBitmap(px, px)
    CanvasDrawScope().draw(density, LayoutDirection.Ltr, Canvas(bitmap), Size(px.toFloat(), px.toFloat())) {
        val count = 5
        // At 32 px the gap is about 2.13 and each bar about 4.69, so five bars and four gaps fill
        // the width exactly.
        val gap = size.width / (count * 3)
        val barWidth = (size.width - gap * (count - 1)) / count
        for (i in 0 until count) {
            // Bar i is (i + 1)/5 of the height, and its top is offset so that every bar rests on
            // the bottom edge.
            val barHeight = size.height * (i + 1) / count
            drawRoundRect(
                color = if (i < filled) color else color.copy(alpha = 0.25f),
                topLeft = Offset(i * (barWidth + gap), size.height - barHeight),
                size = Size(barWidth, barHeight),
                cornerRadius = CornerRadius(barWidth / 4),
            )
        }
    }
    return bitmap
}
