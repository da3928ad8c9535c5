/*
 * Dismisses the owning BridaNixBottomSheet when a DismissResult arrives. create stores the
 * received value on a new instance, invoke runs it at once, and the body finishes without
 * suspending.
 */
package app.ui.dialog;

import app.dialog2.DismissResult;

import kotlin.ResultKt;

import app.function.BiFunction;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DismissDialogJob extends SuspendLambda implements BiFunction<Object, Object, Object> {
    public Object result;
    public final BridaNixBottomSheet owner;

    public DismissDialogJob(BridaNixBottomSheet bridaNixBottomSheet, Continuation continuation) {
        super(2, continuation);
        this.owner = bridaNixBottomSheet;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DismissDialogJob dismissDialogJob = new DismissDialogJob(this.owner, continuation);
        dismissDialogJob.result = obj;
        return dismissDialogJob;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((DismissDialogJob) create((DismissResult) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DismissResult dismissResult = (DismissResult) this.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // instanceof is false for null, so only a non-null result closes the sheet.
        if (dismissResult instanceof DismissResult) {
            // dismissAllowingStateLoss still dismisses after the host has saved its state, where
            // plain dismiss would throw.
            this.owner.dismissAllowingStateLoss();
        }
        return Unit.INSTANCE;
    }
}
