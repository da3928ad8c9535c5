/*
 * Draws a large promotion as a tappable, full-width card with one column: the background image on
 * top, then the body text. Either part is skipped when its value is null.
 */
package app.promotion.large

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.levels.PromotionItem
import coil.compose.rememberAsyncImagePainter

/**
 * A promotion of size LARGE: its background image across the card's width with the body text
 * below; a tap runs [onClick] (which opens the promotion's target).
 */
@Composable
fun LargePromotionCard(modifier: Modifier?, item: PromotionItem, onClick: () -> Unit) {
    Card(modifier = (modifier ?: Modifier).fillMaxWidth().clickable(onClick = onClick)) {
        Column {
            // Only the background URL is checked here, so a promotion that has just an icon shows
            // no image in this card.
            if (item.backgroundUrl != null) {
                // Crop fills a 16:9 box as wide as the card, so a 1080-pixel-wide card gets a
                // 607.5-pixel-tall image whatever the source's shape.
                Image(
                    painter = rememberAsyncImagePainter(item.backgroundUrl),
                    contentDescription = item.promotionId,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
                )
            }
            item.bodyText?.let {
                Text(text = it, style = MaterialTheme.typography.bodyLarge, modifier = Modifier.padding(16.dp))
            }
        }
    }
}
