/*
 * Saves a suspended FotaFlowController delegate call as a coroutine continuation that holds the
 * session, the request and the result. invokeSuspend stores the resumed value, sets the sign bit
 * of stateBits and re-enters owner.resumeDelegate with this object, returning what that call
 * returns.
 */
package fota.continuations;

import kotlin.coroutines.Continuation;

// Couples to domain types: none
public final class DelegateResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final FotaFlowController owner;

    public FotaFlowController session;

    public RequestDelegate request;

    public Object resultValue;

    public int stateBits;

    public DelegateResumeContinuation(FotaFlowController owner, Continuation cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return owner.resumeDelegate(null, this);
    }
}
