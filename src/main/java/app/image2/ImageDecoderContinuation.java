/*
 * Keeps the suspended state of ImageSourceDecoder.decode, including another ImageSourceDecoder
 * reference and a Semaphore. It re-enters decode with itself when resumed.
 */
package app.image2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Semaphore;

public final class ImageDecoderContinuation extends ContinuationImpl {
    public int stateBits;
    public final ImageSourceDecoder owner;
    public ImageSourceDecoder decoder;
    public Object result;
    public Semaphore fileSystem;

    public ImageDecoderContinuation(
            ImageSourceDecoder imageSourceDecoder,
            ContinuationImpl continuation) {
        super(continuation);
        this.owner = imageSourceDecoder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value is stored before the sign bit is set, so decode sees both when it runs
        // again.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.decode(this);
    }
}
