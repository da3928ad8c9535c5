package app.flow8;

import app.audio.flow.FilteredFlow;
import app.flow2.ConnectionFlow;
import app.coroutines.impl.Continuation;

/**
 * Suspension frame for ShortcutsUseCase.combineShortcutFlows. The flowLock and collector fields
 * survive across a suspension.
 */
public final class CollectContinuation extends Continuation {

    public Object result;
    public int label;

    public FilteredFlow flowLock;
    public ConnectionFlow collector;

    public final ShortcutsUseCase outer;

    public CollectContinuation(ShortcutsUseCase outer, Continuation continuation) {
        super(continuation);

        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so combineShortcutFlows continues from the stored label.
        this.label = this.label | Integer.MIN_VALUE;
        return outer.combineShortcutFlows(this);
    }
}
