/*
 * Reacts to each BridaNixEvent by closing the fragment it was built for. A flow or caller invokes
 * it with an event, and create copies that event into a fresh instance bound to the same fragment.
 * invokeSuspend then runs that instance once without ever suspending.
 */
package bridanix;

import kotlin.Unit;

import kotlin.ResultKt;

import app.tormelor.BridaNixEvent;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DismissSheetLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Event for this run, set only by create and read by invokeSuspend.
     */
    public Object state;
    public final BridaNixFragment2 fragment;

    public DismissSheetLambda(BridaNixFragment2 fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object state, kotlin.coroutines.Continuation continuation) {
        DismissSheetLambda lambda = new DismissSheetLambda(fragment, continuation);
        lambda.state = state;
        return lambda;
    }
    @Override
    public final Object invoke(Object state, Object continuation) {
        // The value is cast before create, so anything other than a BridaNixEvent fails here.
        // invoke always returns Unit and discards the body's result.
        DismissSheetLambda lambda = (DismissSheetLambda) create((BridaNixEvent) state, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BridaNixEvent state = (BridaNixEvent) this.state;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // This passes for any non-null event, so a null event leaves the fragment open.
        if(state instanceof BridaNixEvent) {
            // Unlike dismiss, dismissAllowingStateLoss does not fail when the host's state has
            // already been saved.
            fragment.dismissAllowingStateLoss();
        }
        return Unit.INSTANCE;
    }
}
