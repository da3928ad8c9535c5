/*
 * Continuation for AudioActionHandler.handleWakeWordSession: label marks where execution
 * continues, and state holds an AgentWakeWord across the suspension.
 */
package app.events7;

import agent.AgentWakeWord;

import audioactions.AudioActionHandler;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FourthStepContinuation extends ContinuationImpl {
    public int label;
    public final AudioActionHandler owner;
    public Object result;
    public AgentWakeWord state;

    public FourthStepContinuation(AudioActionHandler taggedHolder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = taggedHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        // The wake-word argument is null when resuming, so this object carries the saved state and
        // the result back into the session handler.
        return this.owner.handleWakeWordSession(null, this);
    }
}
