/*
 * Keeps the suspension state of ExperienceController.initialize5, holding a config and a
 * GainCoroutine that the method needs later. On resume it stores the result and calls initialize5
 * again with null arguments and itself.
 */
package app.rentenia.mi;

import appkit.AppKitConfig;
import app.experience4.ExperienceController;

public final class StateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AppKitConfig config;
    public GainCoroutine coroutine;
    public Object result;
    public int label;
    public final ExperienceController controller;

    public StateContinuation(ExperienceController experienceController, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.controller = experienceController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.controller.initialize5(null, null, this);
    }
}
