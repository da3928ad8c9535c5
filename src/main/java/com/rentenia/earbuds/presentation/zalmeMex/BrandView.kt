/*
 * Draws a single clickable promotion row from a remote image. The caller's modifier and height set
 * the tile's size. The image takes all the width the optional chevron leaves.
 */
package com.rentenia.earbuds.presentation.zalmeMex

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import theme.AppTheme

/**
 * One brand-space promotion: its image ([brandImageUrl]) on a rounded [backgroundColor] tile of
 * [height], a chevron at the end when [showChevron]; a tap calls [onClick].
 */
@Composable
fun BrandView(
    modifier: Modifier,
    height: Dp,
    brandImageUrl: String,
    showChevron: Boolean,
    backgroundColor: Color,
    onClick: () -> Unit,
) {
    // Modifier order matters here. Padding comes first, so the 6 dp vertical gap stays outside the
    // rounded background and outside the tap area. Clickable comes after clip, so its ripple keeps
    // to the 12 dp corners.
    Row(
        modifier = modifier
            .padding(vertical = 6.dp)
            .height(height)
            .clip(RoundedCornerShape(12.dp))
            .background(backgroundColor)
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.weight(1f).fillMaxSize()) {
            AsyncImage(
                model = brandImageUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
            )
        }
        // Without the chevron, the image box's weight gives it the row's whole width.
        if (showChevron) {
            Text("\u203A", color = AppTheme.colors.textPrimary, modifier = Modifier.padding(horizontal = 12.dp))
        }
    }
}
