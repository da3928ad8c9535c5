/*
 * Holds WebViewEventBus.process's suspended state, with fields that let a flow collector, an
 * iterator and a count outlive a suspension. When resumed, invokeSuspend stores the value, sets
 * label's top bit and re-enters process with this continuation.
 */
package app.flow6;

import app.device.session.WebViewEventBus;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class IteratorContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public Iterator iterator;
    public int count;
    public Object result;
    public int label;
    public final WebViewEventBus eventBus;

    public IteratorContinuation(WebViewEventBus rentaNexEventBus, ContinuationImpl continuation) {
        super(continuation);
        this.eventBus = rentaNexEventBus;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.eventBus.process(null, this);
    }
}
