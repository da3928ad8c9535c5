package app.continuation2;

import luna.agents.NotifyAllAgentsSettingsUpdatedUseCase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of NotifyAllAgentsSettingsUpdatedUseCase.execute (the agent settings refresh).
 * Resuming stores the result in L$0 and re-enters the method with this object.
 */
public final class OwnerContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final NotifyAllAgentsSettingsUpdatedUseCase this$0;

    public OwnerContinuation(NotifyAllAgentsSettingsUpdatedUseCase dispatcher, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // Marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(this);
    }
}
