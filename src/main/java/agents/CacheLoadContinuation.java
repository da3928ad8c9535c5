/*
 * Resume point for AgentsRepository.getCurrentAgentInfo. It records the resumed value in result,
 * sets the sign bit of label to flag a resumption, and calls getCurrentAgentInfo again with itself
 * as the continuation.
 */
package agents;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheLoadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AgentsRepository this$0;

    public CacheLoadContinuation(AgentsRepository agentsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = agentsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getCurrentAgentInfo(this);
    }
}
