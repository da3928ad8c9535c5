/*
 * Suspension state for the static ExperienceController.openExperience. It keeps no reference to an
 * owner, only the experience type, fragment manager and immediate flag that are saved across the
 * pause. On resume it re-enters the method with null arguments and false.
 */
package app.rentenia.mi;

import androidx.fragment.app.FragmentManager;

import app.appkit2.ExperienceType;
import app.experience4.ExperienceController;

public final class ReadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ExperienceType experienceType;
    public FragmentManager fragmentManager;

    public boolean immediate;
    public Object result;
    public int label;

    public ReadContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumption of openExperience.
        this.label |= Integer.MIN_VALUE;
        return ExperienceController.openExperience(null, null, this, false);
    }
}
