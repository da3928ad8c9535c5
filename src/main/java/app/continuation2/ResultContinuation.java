/*
 * Suspended state of A on the d1_2 instance held in this$0. Resuming stores the result in L$0,
 * sets the resumption bit in label, and re-enters A with this object.
 */
package app.continuation2;

import com.google.android.gms.internal.measurement.d1_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final d1_2 this$0;

    public ResultContinuation(d1_2 owner, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // Marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.this$0.A(this);
    }
}
