/*
 * Keeps the resume state of a suspended SessionStore.loadSession call: first, second, third and
 * expirationTime are slots for values carried across the suspension, and invokeSuspend re-enters
 * loadSession with this object.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PutEntryContinuation extends ContinuationImpl {
    public String first;
    public String second;
    public Long expirationTime;
    public String third;
    public int label;
    public Object result;
    public final SessionStore store;

    public PutEntryContinuation(SessionStore sessionStore, ContinuationImpl continuation) {
        super(continuation);
        this.store = sessionStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        return this.store.loadSession(this);
    }
}
