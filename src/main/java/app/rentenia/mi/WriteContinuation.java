/*
 * Suspension state for the static ExperienceController.findExperiencePlugin, keeping only the
 * experience type. On resume it re-enters that method with null arguments and itself.
 */
package app.rentenia.mi;

import app.appkit2.ExperienceType;
import app.experience4.ExperienceController;

public final class WriteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ExperienceType experienceType;
    public Object result;
    public int label;

    public WriteContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return ExperienceController.findExperiencePlugin(null, null, this);
    }
}
