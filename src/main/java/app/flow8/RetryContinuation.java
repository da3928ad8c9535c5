/*
 * Holds the state of ShortcutQueryUseCase.fetchShortcutFlow while it is suspended. Resuming
 * records the delivered result, sets label's top bit and calls fetchShortcutFlow again with this
 * frame.
 */
package app.flow8;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public final ShortcutQueryUseCase outer;

    public RetryContinuation(ShortcutQueryUseCase outer, ContinuationImpl continuation) {
        super(continuation);

        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        return outer.fetchShortcutFlow(this);
    }
}
