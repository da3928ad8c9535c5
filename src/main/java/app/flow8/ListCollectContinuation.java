/*
 * Holds a List for ShortcutsUseCase.getShortcutsFlow while it is suspended. Resuming records the
 * delivered result, ORs Integer.MIN_VALUE into label and calls getShortcutsFlow again with this
 * frame.
 */
package app.flow8;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;

public final class ListCollectContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public List items;

    public final ShortcutsUseCase outer;

    public ListCollectContinuation(ShortcutsUseCase outer, ContinuationImpl continuation) {
        super(continuation);

        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        return outer.getShortcutsFlow(this);
    }
}
