/*
 * Keeps the state of SwitchingCollector.emit across suspensions: a Collection with its Iterator,
 * the current element, a Boolean, a downstream collector and five int slots. When resumed it
 * stores the result, sets label's top bit and calls emit again with null and itself.
 */
package app.flow8;

import app.coroutines.md.SwitchingCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;
import java.util.Collection;
import java.util.Iterator;

public final class FilterContinuation extends ContinuationImpl {

    public Collection items;
    /**
     * The Iterator object itself is stored, not just a count, so its position is kept across a
     * suspension.
     */
    public Iterator iterator;
    public int i, j, k, l, m;
    public Object current;
    public Boolean keep;
    public FlowCollector collector;

    public final SwitchingCollector outer;
    public Object result;
    public int label;

    public FilterContinuation(SwitchingCollector outer, kotlin.coroutines.Continuation continuation) {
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
