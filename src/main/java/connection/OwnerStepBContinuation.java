/*
 * Resume frame for SppConnection.awaitConnected. On resume it stores the result, sets the label's
 * top bit and calls awaitConnected again with itself.
 */
package connection;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerStepBContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SppConnection owner;

    public OwnerStepBContinuation(SppConnection sppConnection, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = sppConnection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitConnected(this);
    }
}
