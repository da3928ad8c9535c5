/*
 * Suspend lambda launched by ExperienceEventsCollector for an UpgradeExperience event; it carries
 * the handler and that event's experience id. invokeSuspend logs, then reads the handler's
 * experience and experience fragment and stops if either is null, as it is after
 * ExperienceEventsReleaser has run. Otherwise it asks the store fragment provider for the sheet,
 * marks the experience shown and shows the sheet on the fragment's parent fragment manager.
 */
package app.crosssell7;

import app.core2.CommonHelpers;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.experiences3.ExperiencePlugin;
import app.logging.Logger2;

import kotlin.ResultKt;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Logs and shows the paywall dialog over the handler's fragment.
 */
public final class ExperienceEventsPaywallOpener extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExperienceEventsHandler $control;
    /**
     * The experience id taken from the UpgradeExperience event; it is used in the log and as the
     * sheet's first argument.
     */
    public final String $carrier;

    public ExperienceEventsPaywallOpener(ExperienceEventsHandler experienceEventsHandler, String str, Continuation continuation) {
        super(2, continuation);
        this.$control = experienceEventsHandler;
        this.$carrier = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ExperienceEventsPaywallOpener(this.$control, this.$carrier, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ExperienceEventsPaywallOpener) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed result, so a failed resume never shows a sheet.
        ResultKt.throwOnFailure(result);
        Logger2 logger = Logger2.instance;
        ExperienceEventsHandler handler = this.$control;
        ExperiencePlugin currentExperience = handler.getExperience();
        StringBuilder builder = CommonHelpers.stringBuilderOf("ExperienceEventsHandler | ", currentExperience != null ? currentExperience.getExperienceId() : null, ") | open paywall: ");
        String carrier = this.$carrier;
        logger.debug(builder.append(carrier).append(".").toString());
        // getExperience is read again instead of reusing currentExperience, so the null check sees
        // the value current at this point.
        ExperiencePlugin plugin = handler.getExperience();
        if (plugin == null) {
            return Unit.INSTANCE;
        }
        Fragment fragment = handler.getExperienceFragment();
        if (fragment == null) {
            return Unit.INSTANCE;
        }
        FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
        String experienceId = plugin.getExperienceId();
        // The sheet is created for the parent fragment manager with false as the second argument;
        // the same manager then shows it.
        DialogFragment dialogFragment = handler.getStoreFragmentProvider().openExperienceSheet(carrier, false, parentFragmentManager, null);
        // markShown runs before show, so the experience is already marked if show throws
        // afterwards.
        plugin.markShown();
        // The tag is the same one BridaNixPaywallOpener uses.
        dialogFragment.show(fragment.getParentFragmentManager(), "rentenia_paywall");
        return Unit.INSTANCE;
    }
}
