/*
 * Draws a tappable feature card. gradientBrush turns a SheetGradient's colours into a horizontal
 * brush, the kind GradientCard takes for its background and accent. GradientCard lays out an
 * accent strip, two text lines and a fixed play icon on that background. The card fills the width,
 * takes the height of its content, and its only output is the onClick call.
 */
package app.ui.gradient

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.SheetGradient
import app.ui.text.AppText
import theme.AppTheme

/** A left-to-right brush over the two colours of [gradient]. */
fun gradientBrush(gradient: SheetGradient): Brush = Brush.horizontalGradient(gradient.colors)

/**
 * A rounded card on a gradient background with a title, a subtitle and a round icon at its end;
 * a thin accent line runs along its start. A tap calls [onClick] while [enabled].
 */
@Composable
fun GradientCard(
    title: String,
    titleColor: Color,
    subtitle: String,
    subtitleColor: Color,
    accentBrush: Brush,
    accentColor: Color,
    background: Brush,
    iconColor: Color,
    iconBackground: Color,
    cornerRadius: Dp,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(cornerRadius)
    // clickable is last in the chain, so the tap area covers the whole card including the border.
    // With enabled false the card looks the same but ignores taps.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(background, shape)
            .border(1.dp, accentColor, shape)
            .clickable(enabled = enabled, onClick = onClick),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The strip is a fixed 48 dp tall and the row centres it vertically, so on a taller
            // card (a wrapped title or subtitle) it leaves gaps above and below.
            Box(modifier = Modifier.size(width = 4.dp, height = 48.dp).background(accentBrush))
            // weight(1f) gives the text column all the width left after the 4 dp strip and the
            // icon box (32 dp plus 16 dp end padding).
            Column(modifier = Modifier.weight(1f).padding(16.dp)) {
                AppText(text = title, color = titleColor, style = AppTheme.typography.sectionTitle)
                // A 4 dp square spacer; inside a Column only its height separates the title from
                // the subtitle.
                Spacer(modifier = Modifier.size(4.dp))
                AppText(text = subtitle, color = subtitleColor, style = AppTheme.typography.bodySmall)
            }
            Box(
                modifier = Modifier.padding(end = 16.dp).size(32.dp).background(iconBackground, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                // Always the platform media-play drawable, tinted iconColor at 16 dp inside the 32
                // dp circle. Its null description leaves it unlabelled for accessibility.
                Image(
                    painter = painterResource(android.R.drawable.ic_media_play),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(iconColor),
                    modifier = Modifier.size(16.dp),
                )
            }
        }
    }
}
