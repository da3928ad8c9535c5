/*
 * Resumption frame for SwitchingCollector.emit; invokeSuspend keeps the resumed result here and
 * re-enters emit with null as the element and this frame as continuation.
 */
package app.luna2;

import app.coroutines.md.SwitchingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterContinuation extends ContinuationImpl {
    public final SwitchingCollector collector;
    public Object result;
    public int flags;

    public FilterContinuation(SwitchingCollector switchingCollector, Continuation continuation) {
        super(continuation);
        this.collector = switchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        // Whatever emit returns, a suspension marker included, goes straight back to the resumer.
        return this.collector.emit(null, this);
    }
}
