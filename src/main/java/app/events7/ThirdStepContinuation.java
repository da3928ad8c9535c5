/*
 * Continuation for AudioActionHandler.handleWakeWordSwitch: label records the step to continue
 * from, and state holds an AgentWakeWord between suspensions.
 */
package app.events7;

import agent.AgentWakeWord;

import audioactions.AudioActionHandler;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThirdStepContinuation extends ContinuationImpl {
    public int label;
    public final AudioActionHandler owner;
    public Object result;
    public AgentWakeWord state;

    public ThirdStepContinuation(AudioActionHandler taggedHolder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = taggedHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        // The wake-word argument is null on resume, so the saved state and the result reach the
        // switch handler only through this object.
        return this.owner.handleWakeWordSwitch(null, this);
    }
}
