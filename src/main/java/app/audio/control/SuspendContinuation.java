/*
 * Holds the state of a suspended TaggedDelegate call. invokeSuspend stores the resumed value in
 * result, flags label and calls runSuspendedTask again with this same object.
 */
package app.audio.control;

import app.audio.flow.AgentContextUpdater;
import app.dispatch3.TaggedDelegate;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final TaggedDelegate owner;

    public Object result;
    public int label;

    /**
     * A public slot for an AgentContextUpdater. Nothing in this class reads or writes it.
     */
    public AgentContextUpdater delegate;

    public SuspendContinuation(final TaggedDelegate owner, final kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runSuspendedTask(this);
    }
}
