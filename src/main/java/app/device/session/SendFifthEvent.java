/*
 * When invoked with a callback, passes GroupStateReducer.SET_GROUPS_LOADED to it once. invoke
 * builds a fresh instance through create, runs its body at once and returns Unit.
 */
package app.device.session;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

public final class SendFifthEvent extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object function;

    public SendFifthEvent(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Always builds the copy with arity 2, whatever value this instance was constructed with.
        SendFifthEvent sendFifthEvent = new SendFifthEvent(2, continuation);
        sendFifthEvent.function = obj;
        return sendFifthEvent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SendFifthEvent sendFifthEvent = (SendFifthEvent) create((Function1) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        sendFifthEvent.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value serves only this failure check; the callback's argument is fixed.
        ResultKt.throwOnFailure(obj);
        ((Function1) function).invoke(GroupStateReducer.SET_GROUPS_LOADED);
        return Unit.INSTANCE;
    }
}
