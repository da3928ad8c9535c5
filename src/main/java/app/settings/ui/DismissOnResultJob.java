/*
 * Coroutine step that ends a BridaNixSheetFragment. Each job carries one value from create and,
 * when that value is a DismissEvent, calls dismiss on the fragment it was built with. It returns
 * Unit without suspending.
 */
package app.settings.ui;

import kotlin.coroutines.Continuation;

import app.function.BiFunction;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import app.sheet.DismissEvent;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

/**
 * Dismisses the cross-selling sheet when a dismiss event arrives.
 */
public final class DismissOnResultJob extends SuspendLambda implements BiFunction<Object, Object, Object> {
    public Object result;

    public final BridaNixSheetFragment dialog;

    public DismissOnResultJob(BridaNixSheetFragment dialog, Continuation continuation) {
        super(2, continuation);
        this.dialog = dialog;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each emission gets its own job, and all of them share the same dialog.
        DismissOnResultJob job = new DismissOnResultJob(dialog, continuation);
        job.result = value;
        return job;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A value of any other type fails this cast, so only a DismissEvent or null reaches
        // invokeSuspend.
        return ((DismissOnResultJob) create((DismissEvent) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        DismissEvent dismissEvent = (DismissEvent) result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(resultValue);
        // instanceof is false for null, so a null value leaves the sheet open.
        if (dismissEvent instanceof DismissEvent) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
