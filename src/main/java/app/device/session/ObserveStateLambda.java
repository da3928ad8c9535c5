/*
 * When invoked with a callback, passes it a new GainCoroutine built from the async state captured
 * at construction. create copies that state into a fresh instance holding the callback. invoke
 * runs that instance's body at once and returns Unit.
 */
package app.device.session;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import app.state5.AsyncState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

public final class ObserveStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled in only by create, so it is null until that call.
     */
    public Object function;
    public final AsyncState state;

    public ObserveStateLambda(AsyncState stateChannel, Continuation continuation) {
        super(2, continuation);
        this.state = stateChannel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ObserveStateLambda observeStateLambda = new ObserveStateLambda(this.state, continuation);
        observeStateLambda.function = obj;
        return observeStateLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ObserveStateLambda observeStateLambda = (ObserveStateLambda) create((Function1) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        observeStateLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the callback is called.
        ResultKt.throwOnFailure(obj);
        ((Function1) function).invoke(new GainCoroutine(this.state));
        return Unit.INSTANCE;
    }
}
