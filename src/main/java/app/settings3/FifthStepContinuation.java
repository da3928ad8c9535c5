/*
 * Suspended state of LinkOpener.openPolicyLink. L$1 keeps a LinkOpener and L$2 a Context across
 * suspension. Resuming stores the result in L$0 and re-enters the method with this object and a
 * null first argument.
 */
package app.settings3;

import android.content.Context;

import app.notification.LinkOpener;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FifthStepContinuation extends ContinuationImpl {
    public LinkOpener L$1;
    public Context L$2;
    public Object L$0;
    public int label;
    public final LinkOpener this$0;

    public FifthStepContinuation(LinkOpener notificationParams, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = notificationParams;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // Marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.this$0.openPolicyLink(null, this);
    }
}
