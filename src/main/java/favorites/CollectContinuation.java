/*
 * Keeps the data SwitchingCollector.emit needs to continue after it suspends, and calls emit again
 * on that collector when resumed.
 */
package favorites;

import app.coroutines.md.SwitchingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Continuation used by SwitchingCollector.emit to resume after suspension. */

public final class CollectContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public final SwitchingCollector collector;

    public CollectContinuation(SwitchingCollector collector, Continuation<Object> continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of the label; emit gets null as its value while the resumed result is
        // kept in the result field.
        label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }

}
