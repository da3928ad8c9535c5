/*
 * Holds the suspension state of ExperienceController.openStartingPoint, keeping the animated flag
 * and fragment manager across the pause. On resume it calls openStartingPoint again with false,
 * null and itself.
 */
package app.rentenia.mi;

import androidx.fragment.app.FragmentManager;

import app.experience4.ExperienceController;

public final class UpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public boolean animated;
    public FragmentManager fragmentManager;
    public Object result;
    public int label;
    public final ExperienceController controller;

    public UpdateContinuation(ExperienceController experienceController, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.controller = experienceController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks the re-entry as resumed, not new.
        this.label |= Integer.MIN_VALUE;
        return this.controller.openStartingPoint(false, null, this);
    }
}
