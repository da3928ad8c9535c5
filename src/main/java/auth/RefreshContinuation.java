/*
 * Suspended-state object for FeatureAuthenticator.getAuthToken. count and retries live here so
 * they survive suspension, and invokeSuspend re-enters getAuthToken after setting the resume bit.
 */
package auth;

import kotlin.coroutines.Continuation;

public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int count;

    public int retries;

    public Object result;

    public int label;

    public final FeatureAuthenticator owner;

    public RefreshContinuation(FeatureAuthenticator owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return owner.getAuthToken(this);
    }
}
