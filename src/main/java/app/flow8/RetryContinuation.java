package app.flow8;

import app.coroutines.impl.Continuation;

/**
 * Suspension frame for ShortcutQueryUseCase.fetchShortcutFlow. It holds only the result and label.
 */
public final class RetryContinuation extends Continuation {

    public Object result;
    public int label;

    public final ShortcutQueryUseCase outer;

    public RetryContinuation(ShortcutQueryUseCase outer, Continuation continuation) {
        super(continuation);

        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume rather than a fresh call.
        this.label = this.label | Integer.MIN_VALUE;
        return outer.fetchShortcutFlow(this);
    }
}
