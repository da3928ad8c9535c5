/*
 * Draws a compact promotion as a tappable, full-width card with one row: an image loaded by Coil
 * from a URL, then the body text. Each part is left out when its value is null, so a promotion
 * with neither URL nor text shows an empty card that still reacts to taps.
 */
package app.promotion.compact

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.levels.PromotionItem
import coil.compose.rememberAsyncImagePainter

/**
 * A promotion of any size but LARGE: a row with its icon and body text; a tap runs [onClick].
 */
@Composable
fun CompactPromotionCard(modifier: Modifier?, item: PromotionItem, onClick: () -> Unit) {
    // A null modifier falls back to the plain Modifier, and full width and the click are added
    // after whatever the caller passed.
    Card(modifier = (modifier ?: Modifier).fillMaxWidth().clickable(onClick = onClick)) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The icon wins, and the background URL stands in when there is no icon.
            val image = item.iconUrl ?: item.backgroundUrl
            if (image != null) {
                Image(
                    painter = rememberAsyncImagePainter(image),
                    contentDescription = item.promotionId,
                    modifier = Modifier.size(48.dp),
                )
            }
            item.bodyText?.let {
                Text(text = it, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(start = 12.dp))
            }
        }
    }
}
