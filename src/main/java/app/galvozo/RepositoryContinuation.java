/*
 * Resume point for FotaPluginImpl.awaitReconnect: it stores the outcome and calls awaitReconnect
 * again with itself.
 */
package app.galvozo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FotaPluginImpl this$0;

    public RepositoryContinuation(FotaPluginImpl fotaPluginImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = fotaPluginImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label flags a resumption, so awaitReconnect continues from its saved
        // step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.awaitReconnect(this);
    }
}
