/*
 * Configures an ImageDecoder once the header reveals the source size. It derives a destination
 * size from decoderWrapper.options and sets a target size when shrinking, or when options.d is
 * EXACT. It then picks the allocator, memory policy, optional colour space and premultiplication.
 * Whether the multiplier fell below 1 is written into sizeHolder, which ImageSourceDecoder reads
 * after decoding.
 */
package app.image2

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import com.google.android.gms.internal.play_billing.C_2
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class HeaderDecodedListener(
    private val decoderWrapper: ImageSourceDecoder,
    private val sizeHolder: Ref.BooleanRef,
) : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(
        decoder: ImageDecoder,
        info: ImageDecoder.ImageInfo,
        source: ImageDecoder.Source,
    ) {
        val srcWidth = info.size.width
        val srcHeight = info.size.height
        val options = decoderWrapper.options
        val targetSizeResolver = options.b
        val size = b5.m_2.d(options, n5.g_2.a)
        // The target size comes back packed: width in the high 32 bits, height in the low 32 bits.
        val packedSize =
            C_2.r(
                srcWidth, srcHeight, targetSizeResolver, options.c, size
            )
        // For example, a packed value of (400L shl 32) or 300 yields 400 wide and 300 high.
        val dstWidth = (packedSize shr 32).toInt()
        val dstHeight = (packedSize and 0xffffffffL).toInt()
        // Non-positive source sizes, or a destination equal to the source, skip scaling and leave
        // sizeHolder untouched.
        if (srcWidth > 0 && srcHeight > 0 && (srcWidth != dstWidth || srcHeight != dstHeight)) {
            val multiplier =
                C_2.s(
                    srcWidth, srcHeight, dstWidth, dstHeight,
                    options.c
                )
            val isSampled = multiplier < 1.0
            sizeHolder.element = isSampled
            // For example, 1000x800 with multiplier 0.5 targets 500x400, and roundToInt turns
            // 166.5 into 167. A multiplier above 1 only enlarges in EXACT mode.
            if (isSampled || options.d == o5.d_2.EXACT) {
                decoder.setTargetSize(
                    (srcWidth * multiplier).roundToInt(),
                    (srcHeight * multiplier).roundToInt()
                )
            }
        }
        decoder.setAllocator(
            if (n5.h_2.a(options) == Bitmap.Config.HARDWARE) {
                ImageDecoder.ALLOCATOR_HARDWARE
            } else {
                ImageDecoder.ALLOCATOR_SOFTWARE
            }
        )
        decoder.setMemorySizePolicy(
            if (b5.m_2.d(options, n5.h_2.h)) {
                ImageDecoder.MEMORY_POLICY_LOW_RAM
            } else {
                ImageDecoder.MEMORY_POLICY_DEFAULT
            }
        )
        val colorSpaceKey = n5.h_2.c
        // The colour space is set only when the lookup is non-null.
        if (b5.m_2.d(options, colorSpaceKey) != null) {
            decoder.setTargetColorSpace(b5.m_2.d(options, colorSpaceKey))
        }
        // The looked-up value is negated before use.
        decoder.setUnpremultipliedRequired(
            !b5.m_2.d(options, n5.h_2.d)
        )
    }
}
