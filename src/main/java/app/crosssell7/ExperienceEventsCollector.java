/*
 * Collector body for the PermissionState events of an ExperienceEventsHandler. create stores each
 * event in breakpointId, and invokeSuspend logs it with the current experience id. It then
 * branches on the event's type. An UpgradeExperience launches ExperienceEventsPaywallOpener with
 * the event's own experience id. A PermissionPending launches OpenShortcutsAction with the
 * plugin's experience id. Both are launched in the handler's scope on the main dispatcher, and any
 * other event type is only logged.
 */
package app.crosssell7;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineDispatcher;
import app.logging.Logger2;
import app.appkit2.PermissionPending;
import app.appkit2.PermissionState;
import app.appkit2.UpgradeExperience;
import app.experiences3.ExperiencePlugin;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Logs each experience event and launches the matching follow-up action.
 */
public final class ExperienceEventsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the value passed to create; invokeSuspend casts it to PermissionState.
     */
    public Object breakpointId;
    public final ExperienceEventsHandler $identifier;

    public ExperienceEventsCollector(ExperienceEventsHandler experienceEventsHandler, Continuation continuation) {
        super(2, continuation);
        this.$identifier = experienceEventsHandler;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        ExperienceEventsCollector input = new ExperienceEventsCollector(this.$identifier, completion);
        input.breakpointId = obj;
        return input;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each event gets a new instance through create, so events never share one breakpointId.
        return ((ExperienceEventsCollector) create((PermissionState) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        PermissionState event = (PermissionState) this.breakpointId;
        ResultKt.throwOnFailure(result);
        Logger2 logger = Logger2.instance;
        ExperienceEventsHandler handler = this.$identifier;
        ExperiencePlugin experience = handler.getExperience();
        // The experience is read null-safely, so a cleared handler still logs, with null as the
        // id.
        logger.debug("ExperienceEventsHandler | (" + (experience != null ? experience.getExperienceId() : null) + ") | event " + event + ".");
        boolean isUpgrade = event instanceof UpgradeExperience;
        CoroutineScope scope = handler.getScope();
        if (isUpgrade) {
            String experienceId = ((UpgradeExperience) event).experienceId;
            CoroutineDispatcher live = Dispatchers.getDefault();
            // The opener, which works with fragments and a dialog, is launched on the main
            // dispatcher; launch does not wait, so this collector returns right away.
            BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ExperienceEventsPaywallOpener(handler, experienceId, null));
        } else if (event instanceof PermissionPending) {
            // Unlike the upgrade branch, the id comes from handler.getPlugin() rather than the
            // event, and it is read without a null check, so the plugin must be set when a
            // PermissionPending arrives.
            String experienceId = handler.getPlugin().getExperienceId();
            CoroutineDispatcher live = Dispatchers.getDefault();
            BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new OpenShortcutsAction(handler, experienceId, null));
        }
        // Unmatched event types reach this point with only the log written.
        return Unit.INSTANCE;
    }
}
