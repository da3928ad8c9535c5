/*
 * Draws a full-width, clickable rounded card whose only content is a centred, localized label,
 * coloured entirely by the caller's three colours.
 */
package footer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentenia.earbuds.R

/** The "more features" button at the foot of a sheet: a [backgroundColor] card with a [borderColor] edge. */
@Composable
fun FooterButton(backgroundColor: Color, borderColor: Color, textColor: Color, onClick: () -> Unit) {
    // One shape is shared by clip, background and border, so the fill, the 1dp edge and the touch
    // ripple all follow the same 16dp corners.
    val shape = RoundedCornerShape(16.dp)
    // Clip comes before clickable so the ripple stays inside the corners; padding comes after
    // clickable, so the padded area is part of the tap target.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(backgroundColor, shape)
            .border(1.dp, borderColor, shape)
            .clickable(onClick = onClick)
            .padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = stringResource(R.string.footer_more_features_p14), color = textColor)
    }
}
