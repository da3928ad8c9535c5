/*
 * Fills in the painter's defaults on an image request, runs it on the painter's image loader and
 * wraps the outcome as a Success or Error state.
 */
package coil.compose

import androidx.compose.ui.layout.ContentScale
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Precision
import coil.size.Scale

internal class ExecuteRequest(
    private val painter: AsyncImagePainter,
) {
    suspend operator fun invoke(request: ImageRequest): AsyncImagePainter.State {
        val imageLoader = painter.imageLoader
        val requestBuilder = request.newBuilder()
        val defined = request.defined

        // Update the target and, if none is defined, the size resolver.
        requestBuilder.target(M4.i_2(painter))
        // A size resolver already set on the request is kept; only an unset one is replaced.
        if (defined.sizeResolver == null) {
            requestBuilder.size(M4.i_2(painter))
        }

        // Update the scale.
        val contentScale = painter.contentScale
        if (defined.scale == null) {
            requestBuilder.scale(
                when (contentScale) {
                    // Fit and Inside map to Scale.FIT and every other ContentScale to FILL; a
                    // scale set on the request itself wins.
                    ContentScale.Fit, ContentScale.Inside -> Scale.FIT
                    else -> Scale.FILL
                },
            )
        }

        // Update the precision.
        if (defined.precision != Precision.EXACT) {
            // Any precision other than EXACT, an unset one included, becomes INEXACT.
            requestBuilder.precision(Precision.INEXACT)
        }

        // Execute the request.
        val result = imageLoader.execute(requestBuilder.build())

        // An error's drawable may be null, so Error's painter may be null too.
        return when (result) {
            is SuccessResult -> Success(painter = painter.toPainter(result.drawable), result = result)
            is ErrorResult -> Error(painter = result.drawable?.let { painter.toPainter(it) }, result = result)
        }
    }
}
