/*
 * Keeps the resume state of a suspended SessionStore.restoreSession call. The authState, stateFlow
 * and first through fourth fields are slots for values carried across a suspension. The
 * invokeSuspend method re-enters restoreSession with this object.
 */
package app.auth;

import app.auth2.UserAuthState;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WriteBatchContinuation extends ContinuationImpl {
    public UserAuthState authState;
    public Object first;
    public Object fourth;
    public int label;
    public Object result;
    public Object second;
    public MutableStateFlow stateFlow;
    public Object third;
    public final SessionStore store;

    public WriteBatchContinuation(SessionStore sessionStore, ContinuationImpl continuation) {
        super(continuation);
        this.store = sessionStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        return this.store.restoreSession(this);
    }
}
