/*
 * Keeps the state of ShortcutFilterCollector.emit while it is suspended. When resumed it records
 * the result and calls emit again, passing null as the value and itself as the continuation.
 */
package app.flow8;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BufferContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public final ShortcutFilterCollector outer;

    public BufferContinuation(ShortcutFilterCollector outer, kotlin.coroutines.Continuation continuation) {
        super(continuation);

        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so label 2 becomes 0x80000002.
        this.label = this.label | Integer.MIN_VALUE;
        return outer.emit(null, this);
    }
}
