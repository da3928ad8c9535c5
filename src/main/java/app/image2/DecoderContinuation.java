/*
 * Holds the suspended state of DecodeSession.decode, including a source object and a Semaphore
 * kept across the suspension. It re-enters decode with itself when resumed.
 */
package app.image2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Semaphore;

public final class DecoderContinuation extends ContinuationImpl {
    public int stateBits;
    public final DecodeSession decoder;
    public Object result;
    public Object source;
    public Semaphore fileSystem;

    public DecoderContinuation(DecodeSession decodeSession,
                               ContinuationImpl continuation) {
        super(continuation);
        this.decoder = decodeSession;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The resumed value is stored and the sign bit set before decode is called again.
        this.stateBits |= Integer.MIN_VALUE;
        return this.decoder.decode(this);
    }
}
