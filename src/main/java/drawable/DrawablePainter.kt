package drawable

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import imaging.toImageBitmap

/** A Compose painter of this drawable, rendered at its intrinsic size. */
fun Drawable.toPainter(): Painter = BitmapPainter(toImageBitmap())
