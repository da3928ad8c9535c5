/*
 * Keeps the resume state of a suspended SessionStore.readDecrypted call: the key slot carries a
 * string across the suspension, and invokeSuspend re-enters readDecrypted with this object and
 * null arguments.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadKeyContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public String key;
    public final SessionStore store;

    public ReadKeyContinuation(SessionStore sessionStore, ContinuationImpl continuation) {
        super(continuation);
        this.store = sessionStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        return this.store.readDecrypted(null, null, this);
    }
}
