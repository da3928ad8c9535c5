package app.continuation2;

import luna.agents.RefreshAgentsUseCase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of refreshAgents. Resuming stores the result in L$0 and re-enters the
 * method with this object.
 */
public final class SourceContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final RefreshAgentsUseCase this$0;

    public SourceContinuation(RefreshAgentsUseCase switchableHolder, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = switchableHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // Marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshAgents(this);
    }
}
