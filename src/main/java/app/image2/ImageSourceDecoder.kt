/*
 * Decodes an ImageDecoder.Source into a DecodeResult while holding a permit. A
 * HeaderDecodedListener reads this instance's public options and writes the sampled flag into a
 * shared BooleanRef.
 */
package app.image2

import android.graphics.ImageDecoder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Semaphore
import n5.l

class ImageSourceDecoder(
    private val imageSource: ImageDecoder.Source,
    private val closeable: AutoCloseable?,
    val options: l,
    private val dispatcher: Semaphore,
) : Decoder2 {

    override suspend fun decode(): DecodeResult {
        // Holds a permit for the whole decode; released when it finishes or fails.
        dispatcher.c()
        try {
            // use closes closeable after decoding, even when decoding throws, and accepts null.
            return closeable.use {
                val sizeHolder = Ref.BooleanRef()
                val bitmap = ImageDecoder.decodeBitmap(imageSource, HeaderDecodedListener(this, sizeHolder))
                // sizeHolder was set by the listener during decodeBitmap, so it is read only
                // afterwards.
                DecodeResult(b5.a_2(bitmap, true), sizeHolder.element)
            }
        } finally {
            dispatcher.e()
        }

    }
}
