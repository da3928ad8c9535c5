package imaging

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import drawables.getDrawableById

/** This drawable resource as a bitmap for Compose's Image; a blank 24x24 bitmap when it can't be loaded. */
@Composable
fun @receiver:DrawableRes Int.loadDrawableBitmap(): ImageBitmap {
    val context = LocalContext.current
    return getDrawableById(this, context)?.toImageBitmap() ?: ImageBitmap(24, 24)
}
