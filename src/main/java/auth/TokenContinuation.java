/*
 * Suspended-state object for FeatureAuthenticator.createSignature. token keeps its value across
 * suspension, and invokeSuspend stores the result, sets the resume bit and re-enters
 * createSignature.
 */
package auth;

import kotlin.coroutines.Continuation;

public final class TokenContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String token;

    public Object result;

    public int label;

    public final FeatureAuthenticator owner;

    public TokenContinuation(FeatureAuthenticator owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return owner.createSignature(this);
    }
}
