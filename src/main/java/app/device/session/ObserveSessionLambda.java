/*
 * When invoked with a callback, hands that callback a new GainCoroutine built from the flow
 * collector and async state given at construction. create makes a fresh instance that shares those
 * two values and stores the callback in function. invoke calls create and then invokeSuspend
 * directly, returning Unit at once.
 */
package app.device.session;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import app.state5.AsyncState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

public final class ObserveSessionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; the constructor leaves it null, so invokeSuspend needs an instance made
     * through create.
     */
    public Object function;
    public final FlowCollector collector;
    public final AsyncState state;

    public ObserveSessionLambda(FlowCollector flowCollector, AsyncState stateChannel, Continuation continuation) {
        super(2, continuation);
        this.collector = flowCollector;
        this.state = stateChannel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ObserveSessionLambda observeSessionLambda = new ObserveSessionLambda(this.collector, this.state, continuation);
        observeSessionLambda.function = obj;
        return observeSessionLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ObserveSessionLambda observeSessionLambda = (ObserveSessionLambda) create((Function1) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        observeSessionLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the callback is called.
        ResultKt.throwOnFailure(obj);
        ((Function1) function).invoke(new GainCoroutine(this.collector, this.state));
        return Unit.INSTANCE;
    }
}
