/*
 * Saved state for a suspended resetMute on owner. Resuming stores the value in result and calls
 * resetMute again with this object.
 */
package agent.state;

public final class ResetMuteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AgentManager owner;

    public ResetMuteContinuation(AgentManager agentManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = agentManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of label is set; its lower 31 bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resetMute(this);
    }
}
