/*
 * Renders one prediction row as a rounded card: an optional tinted icon, then a column with the
 * remaining time above a two-layer progress bar. The bar's fill width and colour both come from
 * the (percent, level) pair.
 */
package app.battery3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp
import app.ui.text.AppText
import theme.AppTheme

/**
 * One row of the battery prediction sheet: the stream's [icon], the time left ([timeRemaining] as
 * hours and minutes) and a bar filled to the share of a full charge ([prediction]), coloured by
 * its level (red under 20 %, yellow under 40 %, green above).
 */
@Composable
fun BatteryPredictionRow(
    prediction: Pair<Int, Level2>,
    timeRemaining: Pair<Int, Int>,
    icon: ImageBitmap?,
) {
    val colors = AppTheme.colors
    // The colour follows only the level, not the percent: LOW takes the 0 % battery colour, MEDIUM
    // the 20 % one and HIGH the 40 % one.
    val barColor = when (prediction.second) {
        Level2.LOW -> colors.battery.percentage0
        Level2.MEDIUM -> colors.battery.percentage20
        Level2.HIGH -> colors.battery.percentage40
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(colors.cardBackground)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Without an icon the text column spans the card's whole inner width.
        if (icon != null) {
            Image(
                bitmap = icon,
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                colorFilter = ColorFilter.tint(colors.accentColor),
            )
        }
        // weight(1f) gives the column all the width left after the 32 dp icon and the 16 dp gap.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // A time of (3, 0) reads "3 h 0 min".
            AppText(
                text = "${timeRemaining.first} h ${timeRemaining.second} min",
                color = colors.textPrimary,
                style = AppTheme.typography.sectionTitle,
                maxLines = 1,
            )
            // The outer box is the 8 dp track; the inner box is drawn over it at a fraction of its
            // width.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(colors.surface.secondary),
            ) {
                // The percent is clamped to 0..100 before it becomes a fraction, so 55 fills 0.55
                // of the track and 130 fills all of it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(prediction.first.coerceIn(0, 100) / 100f)
                        .height(8.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(barColor),
                )
            }
        }
    }
}
