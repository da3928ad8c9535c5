package app.device.session;

import com.google.android.gms.internal.measurement.d1_2;

import app.state5.AsyncState;

/**
 * Continuation state for a suspended emit on the d1_2 collector.
 */
public final class CollectEventContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final d1_2 collector;

    public d1_2 savedCollector;
    public int label;
    public AsyncState result;
    public Object state;

    public CollectEventContinuation(d1_2 d1, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = d1;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        // The sign bit of label marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
