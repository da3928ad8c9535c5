/*
 * Holds state for a suspended ExperienceController.isStorePurchased call. On resume it keeps the
 * result and calls isStorePurchased again with itself as the only argument.
 */
package app.rentenia.mi;

import app.experience4.ExperienceController;

public final class ObserveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ExperienceController controller;

    public ObserveContinuation(ExperienceController experienceController, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.controller = experienceController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks the call as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.controller.isStorePurchased(this);
    }
}
