package app.device.sync;

import android.content.Context;

import app.dispatch3.LinksHolder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the suspended state of resolveString between resumptions. L$0 receives each resumed
 * result before control re-enters the method.
 */
public final class ContextResumeState extends ContinuationImpl {
    public Context L$1;
    public int I$0;
    public Object L$0;
    public int label;
    public final LinksHolder this$0;

    public ContextResumeState(LinksHolder multiTypeHolder, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = multiTypeHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // Marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveString(null, 0, null, this);
    }
}
