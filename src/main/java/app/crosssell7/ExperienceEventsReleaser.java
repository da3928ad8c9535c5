/*
 * Suspend lambda that detaches an ExperienceEventsHandler. It logs with the current experience id
 * and removes the handler from the experience fragment's lifecycle observers if that fragment is
 * set. It then nulls the experience fragment and the experience, after which
 * ExperienceEventsPaywallOpener finds null references and shows nothing.
 */
package app.crosssell7;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.experiences3.ExperiencePlugin;
import app.logging.Logger2;

import kotlin.ResultKt;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Stops observing the fragment lifecycle and clears the handler's references.
 */
public final class ExperienceEventsReleaser extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExperienceEventsHandler $control;

    public ExperienceEventsReleaser(ExperienceEventsHandler experienceEventsHandler, Continuation continuation) {
        super(2, continuation);
        this.$control = experienceEventsHandler;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ExperienceEventsReleaser(this.$control, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ExperienceEventsReleaser) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Logger2 logger = Logger2.instance;
        ExperienceEventsHandler handler = this.$control;
        ExperiencePlugin experience = handler.getExperience();
        // The id is logged before the experience is cleared; a second release would log null here.
        logger.debug("ExperienceEventsHandler | (" + (experience != null ? experience.getExperienceId() : null) + ") | release.");
        Fragment fragment = handler.getExperienceFragment();
        if (fragment != null) {
            Lifecycle lifecycle = fragment.getLifecycle();
            if (lifecycle != null) {
                // Removal uses the fragment read before it is nulled; nulling it first would leave
                // the handler registered as an observer.
                lifecycle.removeObserver(handler);
            }
        }
        // Both references are cleared even when no fragment was set.
        handler.setExperienceFragment(null);
        handler.setExperience(null);
        return Unit.INSTANCE;
    }
}
