/*
 * Lays out an experience card: a padded column with an optional image, the title, and a subtitle
 * shown only when it has text, inside a Material card. The same body lambda goes into one of two
 * cards, a clickable one when a click handler is given and a static one otherwise, so both show
 * identical content.
 */
package app.experience.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * An experience card: an optional [image] of [imageSize] dp, the [title] in [textColor] at
 * [fontSize] sp with [lineHeight], and the [subtitle]. A card with [onClick] is tapped to open.
 */
@Composable
fun CardContent(
    modifier: Modifier,
    title: String,
    textColor: Color,
    fontSize: Float,
    lineHeight: TextUnit,
    image: ImageBitmap?,
    imageSize: Float,
    enabled: Boolean,
    subtitle: String,
    onClick: (() -> Unit)?,
) {
    // The content is held as a composable lambda so that either Card overload below can place it
    // without writing it twice.
    val body: @Composable () -> Unit = {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            image?.let { Image(it, contentDescription = null, modifier = Modifier.size(imageSize.dp)) }
            Text(title, color = textColor, fontSize = fontSize.sp, lineHeight = lineHeight)
            // An empty subtitle adds no Text, so spacedBy leaves no 8 dp gap below the title.
            if (subtitle.isNotEmpty()) {
                Text(subtitle, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
    // [enabled] only reaches the clickable card; without [onClick] it is ignored and the card
    // never reacts to taps.
    if (onClick != null) {
        Card(onClick = onClick, modifier = modifier, enabled = enabled) { body() }
    } else {
        Card(modifier = modifier) { body() }
    }
}
