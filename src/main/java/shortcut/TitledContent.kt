/*
 * Draws a selectable card from a bitmap and two lines of text, and loads that bitmap from a
 * drawable resource. The card has a fixed height and rounded corners, with the image on the left
 * and the title above the description on the right. Selection changes only the border width; the
 * caller passes every colour, and stroke fills the card's surface.
 */
package shortcut

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The bitmap of a bitmap drawable resource. */
@Composable
fun loadDrawableBitmap(@DrawableRes drawableRes: Int): ImageBitmap = ImageBitmap.imageResource(drawableRes)

/**
 * A card of [heightContent] on [stroke] with a [borderColor] border (thicker while [isSelected]):
 * [image] beside [title] and [description].
 */
@Composable
fun showTitledContent(
    title: String,
    titleColor: Color,
    description: String,
    descriptionColor: Color,
    image: ImageBitmap,
    stroke: Color,
    borderColor: Color,
    heightContent: Dp,
    isSelected: Boolean,
) {
    // With isSelected true the border is 2 dp, otherwise 1 dp; both use borderColor.
    Surface(
        modifier = Modifier.fillMaxWidth().height(heightContent),
        shape = RoundedCornerShape(16.dp),
        color = stroke,
        border = BorderStroke(if (isSelected) 2.dp else 1.dp, borderColor),
    ) {
        // CenterVertically keeps the image and the text column centred within the card's fixed
        // height.
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // A null contentDescription makes accessibility services treat the image as
            // decorative, so only the two texts are announced.
            Image(bitmap = image, contentDescription = null)
            // This 12 dp gap keeps the text from touching the image.
            Spacer(modifier = Modifier.width(12.dp))
            Column {
                Text(text = title, color = titleColor, fontWeight = FontWeight.SemiBold)
                Text(text = description, color = descriptionColor)
            }
        }
    }
}
