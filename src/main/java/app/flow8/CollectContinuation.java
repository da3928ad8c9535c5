/*
 * Carries a FilteredFlow and a Flow across suspensions of ShortcutsUseCase.combineShortcutFlows.
 * When resumed it saves the delivered result, marks label with its top bit and calls
 * combineShortcutFlows again with this frame.
 */
package app.flow8;

import app.audio.flow.FilteredFlow;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public FilteredFlow flowLock;
    public Flow collector;

    public final ShortcutsUseCase outer;

    public CollectContinuation(ShortcutsUseCase outer, ContinuationImpl continuation) {
        super(continuation);

        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        return outer.combineShortcutFlows(this);
    }
}
