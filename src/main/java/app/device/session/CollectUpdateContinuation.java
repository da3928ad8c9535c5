/*
 * Keeps the resume state of a suspended emit on a Dispatcher; resuming stores the raw value in
 * state and calls the dispatcher's emit with this continuation.
 */
package app.device.session;

import app.dispatch3.Dispatcher;

import app.state5.AsyncState;

public final class CollectUpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final Dispatcher collector;

    public Dispatcher savedCollector;
    public int label;
    public AsyncState result;
    public Object state;

    public CollectUpdateContinuation(Dispatcher dispatcher, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        // The sign bit is set on top of the current step, for example 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
