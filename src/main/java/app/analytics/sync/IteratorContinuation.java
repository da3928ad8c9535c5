/*
 * Resume state for AdvancedAnalyticsRepository.uploadItems. Besides result and label it carries an
 * iterator and an index for uploadItems to keep between suspensions.
 */
package app.analytics.sync;

import java.util.Iterator;

public final class IteratorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Iterator iterator;
    public int index;
    public int label;
    public Object result;

    public final AdvancedAnalyticsRepository owner;

    public IteratorContinuation(AdvancedAnalyticsRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters uploadItems with null items, passing this continuation so the saved iterator
        // and index are available.
        return this.owner.uploadItems(null, this);
    }
}
