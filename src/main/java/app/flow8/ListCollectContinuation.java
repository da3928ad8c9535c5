package app.flow8;

import app.coroutines.impl.Continuation;
import java.util.List;

/**
 * Suspension frame for ShortcutsUseCase.getShortcutsFlow. The items field keeps the list across a
 * suspension.
 */
public final class ListCollectContinuation extends Continuation {

    public Object result;
    public int label;
    public List items;

    public final ShortcutsUseCase outer;

    public ListCollectContinuation(ShortcutsUseCase outer, Continuation continuation) {
        super(continuation);

        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this frame as resumed, not as a fresh call.
        this.label = this.label | Integer.MIN_VALUE;
        return outer.getShortcutsFlow(this);
    }
}
