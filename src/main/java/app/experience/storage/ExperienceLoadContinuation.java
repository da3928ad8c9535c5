/*
 * Continuation that resumes ExperienceOrderStore.saveExperienceOrder. It keeps only the resume
 * step in label and the resumed value in result.
 */
package app.experience.storage;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExperienceLoadContinuation extends ContinuationImpl {
    public int label;
    public final ExperienceOrderStore owner;
    public Object result;

    public ExperienceLoadContinuation(ExperienceOrderStore experienceOrderStore, ContinuationImpl continuation) {
        super(continuation);
        this.owner = experienceOrderStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        // Both data arguments are null on resume; this continuation is what carries the suspended
        // call's state back into the save method.
        return this.owner.saveExperienceOrder(null, null, this);
    }
}
