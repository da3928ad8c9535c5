/*
 * Suspend lambda that dismisses a CommandAssignFragment when it receives a ControlSource event
 * that is a ControlDefaults; any other event leaves the dialog open. Each invoke builds a fresh
 * instance through create, which stores the event, and then runs invokeSuspend at once. That body
 * never suspends, so invoke can return Unit directly.
 */
package app.settings.ui2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.touch.ControlDefaults;
import app.touch.ControlSource;

public final class DismissOnAbortLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CommandAssignFragment $dialog;

    /**
     * Set only by create; an instance made straight from the constructor holds null here.
     */
    public Object event;

    public DismissOnAbortLambda(CommandAssignFragment commandAssignFragment, Continuation continuation) {
        super(2, continuation);
        this.$dialog = commandAssignFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        DismissOnAbortLambda dismissOnAbortLambda = new DismissOnAbortLambda(this.$dialog, completion);
        dismissOnAbortLambda.event = value;
        return dismissOnAbortLambda;
    }

    @Override
    public final Object invoke(Object controlSource, Object continuation) {
        // The cast to ControlSource throws ClassCastException for any other event type before the
        // dialog is touched.
        DismissOnAbortLambda lambda = (DismissOnAbortLambda) create((ControlSource) controlSource, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so the dialog is not dismissed in that case.
        ResultKt.throwOnFailure(obj);
        if ((ControlSource) this.event instanceof ControlDefaults) {
            this.$dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
