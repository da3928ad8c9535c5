/*
 * Resume state for the scanning MappingCollector's emit, used on the shared-flow path. It saves
 * the result, sets label's sign bit and calls emit again with a null value.
 */
package app.device;

import app.scanning.MappingCollector;

public final class SharedFlowEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;

    public Object result;

    public final MappingCollector emitter;

    public SharedFlowEmitContinuation(MappingCollector emitter, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Only the stored result and label are carried back into emit.
        return this.emitter.emit(null, this);
    }
}
