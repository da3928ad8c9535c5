/*
 * Holds the state of SwitchingCollector.emit while it is suspended. Resuming stores the delivered
 * result, ORs Integer.MIN_VALUE into label and calls emit again, passing a null value and this
 * object as the continuation.
 */
package app.flow8;

import app.coroutines.md.SwitchingCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitMdContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final SwitchingCollector outer;

    public EmitMdContinuation(SwitchingCollector outer, kotlin.coroutines.Continuation continuation) {
        super(continuation);

        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        return outer.emit(null, this);
    }
}
