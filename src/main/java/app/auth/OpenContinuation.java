/*
 * Keeps the resume state of a suspended SessionStore.writeEncrypted call: besides label and
 * result, it has name and context slots for values carried across the suspension, and
 * invokeSuspend re-enters writeEncrypted with this object and null arguments.
 */
package app.auth;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OpenContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public String name;
    public Context context;
    public final SessionStore store;

    public OpenContinuation(SessionStore sessionStore, ContinuationImpl continuation) {
        super(continuation);
        this.store = sessionStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        return this.store.writeEncrypted(null, null, null, this);
    }
}
