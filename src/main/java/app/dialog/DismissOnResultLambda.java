/*
 * A suspend lambda that closes a BridaNixSheet when a ListeningEvent arrives. create stores the
 * event in a new instance, invoke runs that instance's body at once, and the body calls
 * dismissAllowingStateLoss on the sheet. The body never suspends and always returns Unit.
 */
package app.dialog;

import app.spatialmode.ListeningEvent;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class DismissOnResultLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BridaNixSheet fragment;

    public Object state;

    public DismissOnResultLambda(BridaNixSheet fragment, Continuation $completion) {
        super(2, $completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        DismissOnResultLambda lambda = new DismissOnResultLambda(fragment, $completion);
        lambda.state = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object event, Object continuation) {
        // The cast throws ClassCastException for any argument that is not a ListeningEvent, before
        // any state is stored.
        DismissOnResultLambda instance = (DismissOnResultLambda) create((ListeningEvent) event, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        instance.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ListeningEvent event = (ListeningEvent) state;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // This test is false when state is null, so a null event leaves the sheet open.
        if (event instanceof ListeningEvent) {
            // Uses dismissAllowingStateLoss instead of dismiss, so the call does not throw if the
            // fragment's state has already been saved.
            fragment.dismissAllowingStateLoss();
        }
        return Unit.INSTANCE;
    }

}
