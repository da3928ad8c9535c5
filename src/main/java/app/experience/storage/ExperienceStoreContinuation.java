/*
 * Continuation for ExperienceOrderStore.getExperienceOrder that keeps a String in key, plus the
 * resume step in label, while the lookup is suspended.
 */
package app.experience.storage;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExperienceStoreContinuation extends ContinuationImpl {
    public String key;
    public int label;
    public final ExperienceOrderStore owner;
    public Object result;

    public ExperienceStoreContinuation(ExperienceOrderStore experienceOrderStore, ContinuationImpl continuation) {
        super(continuation);
        this.owner = experienceOrderStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        // The key argument is null on resume; the key saved before suspending travels in this
        // object's key field instead.
        return this.owner.getExperienceOrder(null, this);
    }
}
