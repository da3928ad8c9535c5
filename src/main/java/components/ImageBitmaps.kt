package components

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import imaging.toImageBitmap as drawableToImageBitmap
import resources.loadDrawable

/** This drawable drawn into a Compose image; see [imaging.toImageBitmap]. */
fun Drawable.toImageBitmap(): ImageBitmap = drawableToImageBitmap()

/** The drawable resource [id] as a Compose image, or null when it names none. */
@Composable
fun loadImageBitmap(id: Int): ImageBitmap? {
    val context = LocalContext.current
    return remember(id, context) { id.loadDrawable(context)?.toImageBitmap() }
}
