package app.image2

import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.runInterruptible
import n5.l

class DecodeSession(
    private val source: ImageSource,
    private val options: l,
    private val dispatcher: Semaphore,
    private val listener: Precision,
) : Decoder2 {

    override suspend fun decode(): DecodeResult {
        // Holds a permit for the whole decode; released when it finishes or fails.
        dispatcher.c()
        // runInterruptible lets coroutine cancellation interrupt the blocking decode thread, and
        // the finally block still returns the permit.
        try {
            return runInterruptible { decodeDelegate() }
        } finally {
            dispatcher.e()
        }
    }

    private fun decodeDelegate(): DecodeResult {
        return BitmapFactoryDecoder.decode(source, options, listener)
    }
}
