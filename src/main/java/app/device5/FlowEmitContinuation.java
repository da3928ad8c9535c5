/*
 * Resume frame for StreamMapper.emit: after a suspension it stores the delivered result, sets the
 * sign bit of state and re-enters emit with itself.
 */
package app.device5;

import app.bridge.mapping.StreamMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of StreamMapper.emit. */
public final class FlowEmitContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public final StreamMapper emitter;

    public FlowEmitContinuation(StreamMapper emitter, Continuation cont) {
        super(cont);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= 0x80000000;
        // The value argument is passed as null on this path.
        return emitter.emit(null, this);
    }
}
