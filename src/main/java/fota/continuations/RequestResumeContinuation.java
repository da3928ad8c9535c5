/*
 * Saves a suspended RequestDelegate request call as a coroutine continuation that holds the
 * request, the session and the result. invokeSuspend stores the resumed value, sets the sign bit
 * of stateBits and re-enters owner.resumeRequest with this object, returning its result.
 */
package fota.continuations;

import kotlin.coroutines.Continuation;

// Couples to domain types: none
public final class RequestResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final RequestDelegate owner;

    public int stateBits;

    public RequestDelegate request;

    public FotaFlowController session;

    public Object resultValue;

    public RequestResumeContinuation(RequestDelegate owner, Continuation cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return owner.resumeRequest(null, this);
    }
}
