/*
 * The continuation frame for PaywallRepositories.Companion.loadOffering. It keeps a String and a
 * PackageInfo2 across a suspension. On resume it records the result, marks itself as resumed and
 * calls loadOffering again with this frame.
 */
package app.catalog;

import device.model.PackageInfo2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeState extends ContinuationImpl {
    public String L$0;
    public PackageInfo2 L$1;
    public int label;
    public Object result;
    public final PaywallRepositories this$0;

    public ResumeState(PaywallRepositories paywallRepositories, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = paywallRepositories;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells loadOffering that this frame is being resumed, not created
        // fresh. The low bits still hold the step.
        this.label |= Integer.MIN_VALUE;
        // Null is passed for both plain arguments; the values saved in L$0 and L$1 travel in this
        // frame.
        return PaywallRepositories.Companion.loadOffering(this.this$0, null, null, this);
    }
}
