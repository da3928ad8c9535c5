package app.crosssell6;

import kotlin.ResultKt;

import app.dialog2.DismissResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Runs for each DismissResult value collected. It closes the fragment with
 * dismissAllowingStateLoss, which does not throw when the state has already been saved.
 */
public final class DismissOnStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object value;
    public final MuteFragment owner;

    public DismissOnStateLambda(MuteFragment muteFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = muteFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each emission gets a fresh instance holding its own value, so emissions never share
        // state.
        DismissOnStateLambda dismissOnStateLambda = new DismissOnStateLambda(this.owner, continuation);
        dismissOnStateLambda.value = obj;
        return dismissOnStateLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DismissOnStateLambda) create((DismissResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DismissResult dismissState = (DismissResult) this.value;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The value is already cast to DismissResult, so this check is false only for null; a null
        // emission does not dismiss.
        if (dismissState instanceof DismissResult) {
            this.owner.dismissAllowingStateLoss();
        }
        return Unit.INSTANCE;
    }
}
