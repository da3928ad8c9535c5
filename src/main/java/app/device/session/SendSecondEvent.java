/*
 * When invoked with a callback, passes GroupStateReducer.SET_GROUPS_LOADING to it once. invoke
 * creates a new instance through create, runs its body right away and returns Unit to the caller.
 */
package app.device.session;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

public final class SendSecondEvent extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object function;

    public SendSecondEvent(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy is always built with arity 2, whatever this instance was constructed with.
        SendSecondEvent sendSecondEvent = new SendSecondEvent(2, continuation);
        sendSecondEvent.function = obj;
        return sendSecondEvent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SendSecondEvent sendSecondEvent = (SendSecondEvent) create((Function1) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        sendSecondEvent.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Beyond this failure check the resume value is ignored; the callback argument is
        // constant.
        ResultKt.throwOnFailure(obj);
        ((Function1) function).invoke(GroupStateReducer.SET_GROUPS_LOADING);
        return Unit.INSTANCE;
    }
}
