/*
 * On resumption it saves the delivered result, sets the sign bit of flags and passes null for both
 * of onLunaStateChanged's value arguments, with itself as continuation.
 */
package app.luna2;

import app.assistant3.LunaState;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption frame for onLunaStateChanged, which is re-entered on the owner.
 */
public final class ProcessContinuation extends ContinuationImpl {
    public final LunaStateRepository owner;
    /**
     * LunaState held across suspension; this class does not set it.
     */
    public LunaState state;
    public Object result;
    public int flags;

    public ProcessContinuation(LunaStateRepository lunaStateRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = lunaStateRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.onLunaStateChanged(null, null, this);
    }
}
