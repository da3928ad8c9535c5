/*
 * Keeps the resume result and state label for a suspended fetchAudioFiles call, and calls
 * fetchAudioFiles again with itself when resumed.
 */
package app.audio6;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

/**
 * Continuation state for {@code AudioModel.fetchAudioFiles}.
 */
public final class StateContinuation extends ContinuationImpl {
    public final AudioModel owner;
    public Object result;
    public int label;

    public StateContinuation(AudioModel audioModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = audioModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Only the top bit is added; the low bits that hold the state number stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchAudioFiles(null, this);
    }
}
