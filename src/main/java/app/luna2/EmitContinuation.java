/*
 * Resumption frame for LunaStateChangeCollector.distinctUntilChanged: it saves the resumed result,
 * sets the top flag bit and calls distinctUntilChanged again with a null value and itself.
 */
package app.luna2;

import app.assistant3.LunaState;
import app.rentenia.session.LunaStateChangeCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final LunaStateChangeCollector emitter;
    /**
     * Keeps a LunaState across suspension; nothing in this class assigns it.
     */
    public LunaState state;
    public Object result;
    public int flags;

    public EmitContinuation(LunaStateChangeCollector emitter, Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.emitter.distinctUntilChanged(null, this);
    }
}
