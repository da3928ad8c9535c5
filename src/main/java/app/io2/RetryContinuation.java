/*
 * Resume point for updateAgentsLanguages, which it re-enters with itself after storing the resumed
 * result.
 */
package app.io2;

import agent.AgentInfo;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    /**
     * Slot for an AgentInfo that the owning method can keep across a suspension.
     */
    public AgentInfo source;
    public Object result;
    public int label;
    public final UpdateAgentsLanguagesUseCase owner;

    public RetryContinuation(UpdateAgentsLanguagesUseCase updateAgentsLanguagesUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = updateAgentsLanguagesUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks label while its low bits keep the step number.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateAgentsLanguages(this);
    }
}
