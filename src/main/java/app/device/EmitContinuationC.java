/*
 * Resume state for the scanning MappingCollector's emit. invokeSuspend saves the result, marks
 * label with its sign bit and calls emit again with a null value and itself.
 */
package app.device;

import app.scanning.MappingCollector;

public final class EmitContinuationC extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;

    public int label;

    public final MappingCollector emitter;


    public EmitContinuationC(MappingCollector emitter, kotlin.coroutines.Continuation completion) {
        super(completion);

        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The value argument is null on resumption; this continuation passes the saved result and
        // label back to emit.
        return this.emitter.emit(null, this);
    }
}
