/*
 * Turns a Drawable into a Compose painter once per drawable and shows it in a full-width row,
 * beside a title over a line of content. The whole row takes clicks and long clicks.
 */
package app.ui6

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.core.graphics.drawable.toBitmap
import androidx.compose.ui.unit.dp

/**
 * A row that shows [drawable] beside [title] and [content]; a click runs [onClick], a long click
 * [onLongClick]. ui.text.TextPainterLambda (kind 0) is the compiler's restart lambda of it (under
 * the name UiHelpers.textPainter; app.ui6.UiHelpers is the icon source, another role).
 */
@Composable
fun textPainter(
    drawable: Drawable,
    content: String,
    title: String,
    onClick: () -> Unit,
    onLongClick: () -> Unit = {},
) {
    // The bitmap is rebuilt only when a different drawable instance is passed. A drawable without
    // an intrinsic size reports -1, which is raised to 1 so toBitmap gets a valid size, 1×1 in
    // that case.
    val painter = remember(drawable) {
        BitmapPainter(
            drawable.toBitmap(drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1))
                .asImageBitmap()
        )
    }
    // The clickable comes before the padding, so the padded area is tappable too. The default
    // onLongClick does nothing.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title doubles as the image's accessibility description.
        Image(painter = painter, contentDescription = title, modifier = Modifier.size(40.dp))
        Column {
            // The title sits above the content in the theme's medium title style.
            Text(title, style = MaterialTheme.typography.titleMedium)
            // The content uses the muted onSurfaceVariant colour.
            Text(content, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
