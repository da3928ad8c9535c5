/*
 * Continuation for AudioActionHandler.handleShortcutAgentSwitch: label records the step to resume
 * at, and state keeps an AgentShortcutAction across a suspension.
 */
package app.events7;

import agent.AgentShortcutAction;

import audioactions.AudioActionHandler;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstStepContinuation extends ContinuationImpl {
    public int label;
    public final AudioActionHandler owner;
    public Object result;
    public AgentShortcutAction state;

    public FirstStepContinuation(AudioActionHandler taggedHolder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = taggedHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        // The action argument is null on resume, so the saved state and the stored result reach
        // the owner only through this object.
        return this.owner.handleShortcutAgentSwitch(null, this);
    }
}
