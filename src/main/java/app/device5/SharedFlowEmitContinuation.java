/*
 * Resume frame for a FlowCollector's emit: it keeps state and the delivered result, and re-enters
 * emit on the held collector with a null value and itself.
 */
package app.device5;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of DeviceFlowCollector.emit. */
public final class SharedFlowEmitContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public final FlowCollector emitter;

    public SharedFlowEmitContinuation(FlowCollector emitter, Continuation collection) {
        super(collection);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit; the low bits keep the state.
        state |= 0x80000000;
        return emitter.emit(null, this);
    }
}
