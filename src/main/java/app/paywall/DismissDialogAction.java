/*
 * Collector body bound to a PeldeVexDialogFragment: for each CloseEvent it receives, it dismisses
 * that dialog while allowing state loss. create stores the value in the field event, and
 * invokeSuspend reads it back.
 */
package app.paywall;

import kotlin.coroutines.jvm.internal.SuspendLambda;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Dismisses the dialog once a dismiss event is collected.
 */
public final class DismissDialogAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the value given to create; invokeSuspend casts it to CloseEvent.
     */
    public Object event;
    public final PeldeVexDialogFragment $breakpointId;

    public DismissDialogAction(PeldeVexDialogFragment peldeVexDialogFragment, Continuation continuation) {
        super(2, continuation);
        this.$breakpointId = peldeVexDialogFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        DismissDialogAction dismissDialogAction = new DismissDialogAction(this.$breakpointId, completion);
        dismissDialogAction.event = value;
        return dismissDialogAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DismissDialogAction) create((CloseEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CloseEvent peldeVexDismissEvent = (CloseEvent) this.event;
        kotlin.ResultKt.throwOnFailure(result);
        // The instanceof test is false for a null event, so a null value is collected without
        // dismissing anything.
        if (peldeVexDismissEvent instanceof CloseEvent) {
            // dismissAllowingStateLoss still dismisses after the fragment's state has been saved,
            // where dismiss would throw.
            this.$breakpointId.dismissAllowingStateLoss();
        }
        return Unit.INSTANCE;
    }
}
