/*
 * Saved state for a suspended sendLunaMessage on owner, keeping the message text and the last
 * resumed value. Resuming re-enters sendLunaMessage with null text and this object.
 */
package agent.state;

public final class SendLunaMessageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String messageText;
    public Object result;
    public int savedIndex;
    public final AgentManager owner;

    public SendLunaMessageContinuation(AgentManager agentManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = agentManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and leaves the other bits of savedIndex intact.
        this.savedIndex |= Integer.MIN_VALUE;
        return this.owner.sendLunaMessage(null, this);
    }
}
