/*
 * Keeps the resume state of a suspended SessionStore.clear call: label marks the suspension point,
 * result holds the resumed value, and invokeSuspend re-enters clear with this same object.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadAllContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SessionStore store;

    public ReadAllContinuation(SessionStore sessionStore, ContinuationImpl continuation) {
        super(continuation);
        this.store = sessionStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        return this.store.clear(this);
    }
}
