/*
 * Resumes a suspended awaitState call on an AudioStateHolder: the coroutine machinery hands the
 * outcome to invokeSuspend, which records it in result and re-enters awaitState with this same
 * object as its continuation.
 */
package app.continuation;

import app.media.AudioStateHolder;

public final class RepositoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int labelBits;
    public final AudioStateHolder repository;

    public RepositoryContinuation(AudioStateHolder repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption of the suspended method
        this.labelBits |= Integer.MIN_VALUE;
        return repository.awaitState(this);
    }
}
