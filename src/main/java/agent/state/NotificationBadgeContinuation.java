/*
 * Saved state for a suspended badge send on this$0, keeping the badge type and the last resumed
 * value. Resuming calls the static AgentManager.sendNotificationBadge with the manager and this
 * object.
 */
package agent.state;

import com.rentenia.feature.rentanex.webmodels.AgentShared;

public final class NotificationBadgeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AgentShared.NotificationBadgePayload.Type badgeType;
    public Object result;
    public int savedIndex;
    public final AgentManager this$0;

    public NotificationBadgeContinuation(AgentManager agentManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = agentManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, leaving the lower 31 bits of savedIndex as they were, before
        // re-entering.
        this.savedIndex |= Integer.MIN_VALUE;
        return AgentManager.sendNotificationBadge(this.this$0, this);
    }
}
