/*
 * Holds the suspension state of ExperienceController.showExperience. Its fields keep the type,
 * fragment manager, services, plugin, visibility flags and counters that the method reads after a
 * pause. On resume it calls showExperience again with nulls, itself and false.
 */
package app.rentenia.mi;

import androidx.fragment.app.FragmentManager;

import app.appkit2.ExperienceType;
import app.rentenia.di.ServiceContainer;
import app.experience4.ExperienceController;
import app.experiences3.ExperiencePlugin;

public final class ToggleContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ExperienceType experienceType;
    public FragmentManager fragmentManager;

    public int index;

    public boolean isVisible;
    public Object result;
    public int label;
    public ServiceContainer services;
    public ExperiencePlugin plugin;
    public boolean wasVisible;
    public int total;
    /**
     * This is a separate field from the final controller below: that one is the object whose
     * method is resumed, while this one is plain saved state.
     */
    public ExperienceController experienceController;
    public final ExperienceController controller;

    public ToggleContinuation(ExperienceController experienceController, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.controller = experienceController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells showExperience that this is a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.controller.showExperience(null, null, this, false);
    }
}
