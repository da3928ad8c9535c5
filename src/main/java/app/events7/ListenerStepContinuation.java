/*
 * Continuation for AudioActionHandler.handleGlobalEventSelection that keeps a second
 * AudioActionHandler in delegate and a LabeledItem in listener, with the resume step in label.
 */
package app.events7;

import app.command.model.LabeledItem;

import audioactions.AudioActionHandler;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListenerStepContinuation extends ContinuationImpl {
    public AudioActionHandler delegate;
    public LabeledItem listener;
    public int label;
    public final AudioActionHandler owner;
    public Object result;

    public ListenerStepContinuation(AudioActionHandler taggedHolder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = taggedHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        // The selection argument is null on resume; delegate and listener are set on this object
        // and travel with it, along with the result.
        return this.owner.handleGlobalEventSelection(null, this);
    }
}
