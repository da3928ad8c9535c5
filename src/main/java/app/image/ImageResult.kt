package app.image

import android.graphics.drawable.Drawable
import coil.request.ImageRequest

/** The outcome of loading [request]: the image drawn, when there is one. */
abstract class ImageResult {
    abstract val drawable: Drawable?
    abstract val request: ImageRequest
}
