/*
 * Draws one section label as a full-width row: a small coloured bar, an 8 dp gap, then the text in
 * the theme's section title style with its weight swapped in. Both colours and the weight come
 * from the caller, and nothing is remembered.
 */
package app.ui.label

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.text.AppText
import app.ui.text.style.TextWeight
import theme.AppTheme

/**
 * A section label: a short bar in [secondaryColor] followed by [text] in [color] at [weight].
 */
@Composable
fun LabelText(text: String, color: Color, secondaryColor: Color, weight: TextWeight) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The bar is 3 by 16 dp and is centred against the text line by the row's vertical
        // alignment.
        Box(modifier = Modifier.size(width = 3.dp, height = 16.dp).background(secondaryColor, RoundedCornerShape(2.dp)))
        Spacer(modifier = Modifier.width(8.dp))
        AppText(
            text = text,
            color = color,
            style = AppTheme.typography.sectionTitle.copy(fontWeight = weight.fontWeight),
        )
    }
}
