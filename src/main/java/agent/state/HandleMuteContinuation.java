/*
 * Saved state for a suspended handleMute call on owner. The fields keep values across a
 * suspension, and resuming calls handleMute again with this object.
 */
package agent.state;

public final class HandleMuteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int savedInt;
    public Object result;
    public int savedIndex;
    public final AgentManager owner;

    public HandleMuteContinuation(AgentManager agentManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = agentManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and leaves the lower 31 bits unchanged, then re-enters handleMute with
        // null as its first argument and this object as its continuation.
        this.savedIndex |= Integer.MIN_VALUE;
        return this.owner.handleMute(null, this);
    }
}
