/*
 * Draws one level item as a rounded card in one of two layouts, chosen by wide. Both layouts share
 * a clipped modifier that is clickable only when the item has an action link. Images load from
 * URLs through Coil's AsyncImage, and a missing URL simply leaves that image out.
 */
@file:JvmName("LevelItemCards")

package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.levels.LevelItem
import coil.compose.AsyncImage
import theme.AppTheme

/**
 * A feed card of [item] (ComposeCardContent is its compiled content): a square image with a bar
 * of icon and title at its bottom, or, when [wide], a wide image with the title over it. The card
 * runs [onClick] only when the item has an action link.
 */
@Composable
fun LevelItemCard(modifier: Modifier, item: LevelItem, onClick: () -> Unit, wide: Boolean) {
    // The caller's modifier comes first, so its size and padding apply outside the clip. Clipping
    // before clickable keeps the ripple inside the rounded corners.
    val cardModifier = modifier
        .clip(RoundedCornerShape(12.dp))
        .clickable(enabled = !item.actionUrl.isNullOrEmpty(), onClick = onClick)
    // Narrow layout: the image is stacked above a title bar.
    if (!wide) {
        Column(modifier = cardModifier) {
            // With no imageUrl the card shows only the bar.
            item.imageUrl?.let { url ->
                AsyncImage(
                    model = url,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().aspectRatio(1f),
                    contentScale = ContentScale.Crop
                )
            }
            // The bar is tinted with 10% black so it stands apart from the image.
            Row(
                modifier = Modifier.fillMaxWidth().background(Color.Black.copy(alpha = 0.1f)).padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Without an iconUrl the title starts at the bar's left padding.
                item.iconUrl?.let { url ->
                    AsyncImage(model = url, contentDescription = null, modifier = Modifier.padding(start = 12.dp).size(32.dp))
                }
                // Long titles are cut to two lines.
                Text(
                    text = item.title,
                    modifier = Modifier.padding(horizontal = 12.dp),
                    color = AppTheme.colors.content.title,
                    style = AppTheme.typography.label,
                    maxLines = 2
                )
            }
        }
    } else {
        // Wide layout: the Box draws the title over the image.
        Box(modifier = cardModifier) {
            // There is no aspect ratio here, so the image's own proportions set the card's height.
            item.imageUrl?.let { url ->
                AsyncImage(
                    model = url,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Crop
                )
            }
            // The title is anchored to the bottom-left corner of the image.
            Text(
                text = item.title,
                modifier = Modifier.align(Alignment.BottomStart).padding(12.dp),
                color = AppTheme.colors.content.title,
                style = AppTheme.typography.headline,
                maxLines = 2
            )
        }
    }
}
