/*
 * Suspend lambda that receives a DismissEvent: create makes a copy that holds the event in any,
 * and invokeSuspend closes the sheet with dismissAllowingStateLoss. The body never suspends, so
 * invoke runs it to completion on the caller's thread and returns Unit.
 */
package app.touchcontrols.ui;

import app.sheet.DismissEvent;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import app.function.BiFunction;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

public final class DismissAllowingStateLoss extends SuspendLambda implements BiFunction<Object, Object, Object> {
    public Object any;
    public final VoiceControlBottomSheet owner;

    public DismissAllowingStateLoss(VoiceControlBottomSheet voiceControlBottomSheet, Continuation continuation) {
        super(2, continuation);
        this.owner = voiceControlBottomSheet;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh copy per call keeps each event in its own instance instead of overwriting any on
        // a shared one.
        DismissAllowingStateLoss dismissAllowingStateLoss = new DismissAllowingStateLoss(this.owner, continuation);
        dismissAllowingStateLoss.any = obj;
        return dismissAllowingStateLoss;
    }

    @Override // app.function.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        DismissAllowingStateLoss dismissAllowingStateLoss = (DismissAllowingStateLoss) create((DismissEvent) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        dismissAllowingStateLoss.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DismissEvent dismissEvent = (DismissEvent) this.any;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure; invoke always passes Unit, so it does
        // not fire on that path.
        ResultKt.throwOnFailure(obj);
        // instanceof is false for null, so a null event leaves the sheet open.
        if (dismissEvent instanceof DismissEvent) {
            this.owner.dismissAllowingStateLoss();
        }
        return Unit.INSTANCE;
    }
}
