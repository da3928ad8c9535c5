/*
 * Suspend lambda that opens a paywall sheet for a BridaNixHandler, using the string it carries.
 * invoke builds a fresh copy through create and runs invokeSuspend on it. invokeSuspend logs, then
 * reads the handler's plugin and experience fragment and returns early if either is null.
 * Otherwise the store fragment provider builds the sheet for the experience fragment's parent
 * fragment manager, the plugin is marked shown, and the sheet is shown under the tag
 * "rentenia_paywall".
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
 * Logs and shows the paywall dialog over the experience fragment.
 */
public final class BridaNixPaywallOpener extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BridaNixHandler $control;
    /**
     * $carrier is written into the log line and is also the first argument to openExperienceSheet.
     */
    public final String $carrier;

    public BridaNixPaywallOpener(BridaNixHandler bridaNixHandler, String str, Continuation continuation) {
        super(2, continuation);
        this.$control = bridaNixHandler;
        this.$carrier = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new BridaNixPaywallOpener(this.$control, this.$carrier, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is cast to CoroutineScope only for this call; create ignores it and copies the
        // captured handler and carrier into the new instance.
        return ((BridaNixPaywallOpener) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result holds a failure, so nothing is logged or shown after an
        // error.
        ResultKt.throwOnFailure(result);
        Logger2 logger = Logger2.instance;
        BridaNixHandler handler = this.$control;
        ExperiencePlugin currentPlugin = handler.getPlugin();
        // The experience id is looked up null-safely, so the log line is still written when the
        // plugin has already been cleared.
        StringBuilder builder = CommonHelpers.stringBuilderOf("BridaNixHandler | ", currentPlugin != null ? currentPlugin.getExperienceId() : null, ") | open paywall: ");
        String carrier = this.$carrier;
        logger.debug(builder.append(carrier).append(".").toString());
        // The plugin is read again after logging. If it or the experience fragment has been
        // cleared, for example by BridaNixReleaser, the call ends without creating a dialog.
        ExperiencePlugin plugin = handler.getPlugin();
        if (plugin == null) {
            return Unit.INSTANCE;
        }
        Fragment fragment = handler.getExperienceFragment();
        if (fragment == null) {
            return Unit.INSTANCE;
        }
        FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
        String experienceId = plugin.getExperienceId();
        // The sheet is built for the parent fragment manager with false as the second argument,
        // and the same manager shows it below.
        DialogFragment dialogFragment = handler.getStoreFragmentProvider().openExperienceSheet(carrier, false, parentFragmentManager, null);
        // The plugin is marked shown as soon as the sheet exists, before show is called.
        plugin.markShown();
        // The tag lets the dialog be found in the parent fragment manager;
        // ExperienceEventsPaywallOpener uses the same tag.
        dialogFragment.show(fragment.getParentFragmentManager(), "rentenia_paywall");
        return Unit.INSTANCE;
    }
}
