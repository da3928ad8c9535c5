/*
 * Continuation for AudioActionHandler.handleShortcutActionById that keeps a String in name and the
 * resume step in label while the call is suspended.
 */
package app.events7;

import audioactions.AudioActionHandler;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NameStepContinuation extends ContinuationImpl {
    public int label;
    public final AudioActionHandler owner;
    public Object result;
    public String name;

    public NameStepContinuation(AudioActionHandler taggedHolder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = taggedHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        // The id argument is null on resume, so the saved name and the result reach the owner only
        // through this continuation.
        return this.owner.handleShortcutActionById(null, this);
    }
}
