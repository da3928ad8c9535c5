/*
 * Resumption frame for LunaStateRepository.playSoundsBasedOnState, re-entered with two null state
 * arguments and this frame after the resumed result is stored and flagged.
 */
package app.luna2;

import app.assistant3.LunaState;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public final LunaStateRepository owner;
    /**
     * Current and previous LunaState kept across suspension; this class does not set them.
     */
    public LunaState state;
    public LunaState previousState;
    public Object result;
    public int flags;

    public SyncContinuation(LunaStateRepository lunaStateRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = lunaStateRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.playSoundsBasedOnState(null, null, this);
    }
}
