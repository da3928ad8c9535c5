/*
 * Draws one button entirely from a ButtonOptions. A rounded, shadowed box holds an optional
 * backdrop image, with a centered row laid over it. The row shows a leading graphic, a text column
 * and a trailing graphic. contentType decides which parts appear: IMAGE drops the text, and TEXT
 * drops the leading graphic.
 */
package app.util3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.button.ButtonOptions
import app.ui.button.style.ButtonContent
import app.ui.text.AppText

/**
 * The button that [options] describe: its graphics and text on its background, clickable while
 * enabled.
 */
@Composable
fun HomeButton(modifier: Modifier, options: ButtonOptions, onClick: () -> Unit) {
    // One shape drives shadow, clip and background, so all three outlines match.
    val shape = RoundedCornerShape(options.cornerRadius)
    // Shadow comes before clip so it is drawn outside the clipped area. Clickable comes after
    // clip, so its ripple stays inside the rounded shape.
    Box(
        modifier = modifier
            .heightIn(min = options.size.height)
            .shadow(options.elevation, shape)
            .clip(shape)
            .background(if (options.enabled) options.backgroundColor else options.disabledBackgroundColor, shape)
            .clickable(enabled = options.enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The backdrop is drawn first, under the row, and is cropped to fill the box without
        // changing the box's size.
        options.backgroundGraphic?.let {
            Image(bitmap = it, contentDescription = null, modifier = Modifier.matchParentSize(), contentScale = ContentScale.Crop)
        }
        // With no contentPadding given, the padding falls back to 16 dp horizontally and 8 dp
        // vertically.
        Row(
            modifier = Modifier.padding(options.contentPadding ?: PaddingValues(horizontal = 16.dp, vertical = 8.dp)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only IMAGE hides the text; every other content type shows it.
            val showText = options.contentType != ButtonContent.IMAGE
            // Only the leading graphic checks for TEXT; the trailing graphic is drawn for every
            // contentType.
            options.leadingGraphic?.takeIf { options.contentType != ButtonContent.TEXT }?.let {
                Image(bitmap = it, contentDescription = null)
                // The gap appears only between a graphic and text, so an image-only button has
                // none; graphicSpacing 8 gives 8 dp.
                if (showText) Spacer(Modifier.width(options.graphicSpacing.dp))
            }
            if (showText) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    AppText(
                        text = options.text,
                        color = options.textColor,
                        style = options.textStyle ?: TextStyle.Default,
                        maxLines = options.maxLines,
                    )
                    // The subtitle uses the text color at 70% alpha and the same maxLines as the
                    // title.
                    options.subtitle?.let {
                        AppText(text = it, color = options.textColor.copy(alpha = 0.7f), maxLines = options.maxLines)
                    }
                }
            }
            options.trailingGraphic?.let {
                // Mirrors the leading side: a spacer only when text precedes the graphic.
                if (showText) Spacer(Modifier.width(options.graphicSpacing.dp))
                Image(bitmap = it, contentDescription = null)
            }
        }
    }
}
