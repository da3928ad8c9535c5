/*
 * Renders the store list's cards: a bundle offer with its price, a grey placeholder for it, and
 * two promotion layouts. Images load from their URIs through Coil's rememberAsyncImagePainter, so
 * each card is laid out before its picture arrives. Every card fills the width, and a tap reaches
 * the caller's lambda only while the caller marks the card as clickable.
 */
package cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import ui2.BundleUi
import ui2.PromotionUi

/** A bundle offer of the store list: image, title, description and price; clicks go to [onBundleClick]. */
@Composable
fun StoreBundleRow(
    bundle: BundleUi,
    isLoading: Boolean,
    isClickable: Boolean,
    onBundleClick: (BundleUi) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Taps are also off while isLoading is true, so a bundle already being bought cannot be
    // started again from this row.
    Card(
        modifier = modifier.fillMaxWidth()
            .clickable(enabled = isClickable && !isLoading) { onBundleClick(bundle) },
    ) {
        Column {
            // Cropped to a 16:9 box of the card's width, so images of any shape take the same
            // height; the title doubles as the image description.
            Image(
                painter = rememberAsyncImagePainter(bundle.imageUri),
                contentDescription = bundle.title,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
            )
            Column(modifier = Modifier.padding(16.dp)) {
                Text(text = bundle.title, style = MaterialTheme.typography.titleMedium)
                Text(text = bundle.description, style = MaterialTheme.typography.bodyMedium)
                Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(top = 8.dp)) {
                    // A running purchase of this bundle shows a progress indicator instead of the price.
                    if (isLoading) {
                        CircularProgressIndicator(modifier = Modifier.size(20.dp))
                    } else {
                        // When there is no price and nothing is loading, the row stays empty.
                        bundle.price?.let { Text(text = it, style = MaterialTheme.typography.labelLarge) }
                    }
                }
            }
        }
    }
}

/** A grey placeholder of a bundle card, shown while the offers load. */
@Composable
fun ShimmerBundleCard(modifier: Modifier = Modifier) {
    // Matches the bundle card's 16:9 image area, followed by one 20 dp grey bar where the text
    // would be.
    Card(modifier = modifier.fillMaxWidth()) {
        Column {
            Box(modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f).background(Color.LightGray))
            Box(modifier = Modifier.padding(16.dp).fillMaxWidth().height(20.dp).background(Color.LightGray))
        }
    }
}

/** A large promotion: its background image with the title below; a tap runs [onPromotionClick]. */
@Composable
fun CompactStorePromotionRow(
    promotion: PromotionUi,
    isClickable: Boolean,
    onPromotionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Card(modifier = modifier.fillMaxWidth().clickable(enabled = isClickable, onClick = onPromotionClick)) {
        Column {
            // A promotion without a background image shows only its padded title.
            promotion.backgroundImage?.let {
                Image(
                    painter = rememberAsyncImagePainter(it),
                    contentDescription = promotion.title,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
                )
            }
            Text(text = promotion.title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(16.dp))
        }
    }
}

/** A small promotion: a row with its icon and title; a tap runs [onPromotionClick]. */
@Composable
fun StorePromotionRow(
    promotion: PromotionUi,
    isClickable: Boolean,
    onPromotionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Card(modifier = modifier.fillMaxWidth().clickable(enabled = isClickable, onClick = onPromotionClick)) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The icon is preferred, with the background image as the fallback at the same 48 dp
            // size. With neither, the title stands alone but keeps its 12 dp start padding.
            val image = promotion.iconImage ?: promotion.backgroundImage
            if (image != null) {
                Image(
                    painter = rememberAsyncImagePainter(image),
                    contentDescription = promotion.title,
                    modifier = Modifier.size(48.dp),
                )
            }
            Text(text = promotion.title, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(start = 12.dp))
        }
    }
}
