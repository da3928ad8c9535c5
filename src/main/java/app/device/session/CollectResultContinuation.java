/*
 * Resume state for a suspended emit on a TaggedDelegate; when resumed it records the raw value in
 * state and hands itself back to that delegate's emit.
 */
package app.device.session;

import app.dispatch3.TaggedDelegate;

import app.state5.AsyncState;

public final class CollectResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final TaggedDelegate collector;

    public TaggedDelegate savedCollector;
    public int label;
    public AsyncState result;
    public Object state;

    public CollectResultContinuation(TaggedDelegate taggedDelegate, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = taggedDelegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        // ORing in Integer.MIN_VALUE leaves the low bits as they were: a label of 3 becomes
        // 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
