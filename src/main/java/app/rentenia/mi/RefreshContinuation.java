/*
 * Holds state for a suspended ExperienceLauncher.addExperienceFragment call. The experience type
 * and fragment manager are kept here while it waits. Note that the field named controller holds
 * the ExperienceLauncher. On resume it calls the method again with nulls, false and itself.
 */
package app.rentenia.mi;

import androidx.fragment.app.FragmentManager;

import app.appkit2.ExperienceType;

public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ExperienceType experienceType;
    public FragmentManager fragmentManager;
    public Object result;
    public int label;
    public final ExperienceLauncher controller;

    public RefreshContinuation(ExperienceLauncher experienceController, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.controller = experienceController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags the re-entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.controller.addExperienceFragment(null, null, false, this);
    }
}
