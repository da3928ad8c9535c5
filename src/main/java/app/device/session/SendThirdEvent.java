/*
 * When invoked with a callback, passes GroupStateReducer.SET_GROUPS_ERROR to it once. invoke makes
 * a fresh instance through create, runs its body at once and returns Unit.
 */
package app.device.session;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

public final class SendThirdEvent extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object function;

    public SendThirdEvent(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every copy gets arity 2, independent of this instance's own constructor argument.
        SendThirdEvent sendThirdEvent = new SendThirdEvent(2, continuation);
        sendThirdEvent.function = obj;
        return sendThirdEvent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SendThirdEvent sendThirdEvent = (SendThirdEvent) create((Function1) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        sendThirdEvent.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value matters only for this failure check; the callback argument is fixed.
        ResultKt.throwOnFailure(obj);
        ((Function1) function).invoke(GroupStateReducer.SET_GROUPS_ERROR);
        return Unit.INSTANCE;
    }
}
