/*
 * Saved state for a suspended banner update. Resuming records the value and calls the static
 * AgentManager.updateBannerMessage with this$0 and itself.
 */
package agent.state;

public final class UpdateBannerMessageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int savedIndex;
    public final AgentManager this$0;

    public UpdateBannerMessageContinuation(AgentManager agentManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = agentManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the lower 31 bits of savedIndex.
        this.savedIndex |= Integer.MIN_VALUE;
        return AgentManager.updateBannerMessage(this.this$0, this);
    }
}
