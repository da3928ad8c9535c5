/*
 * When invoked with a callback, passes GroupStateReducer.SET_GROUPS_EMPTY to it once. invoke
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

public final class SendFourthEvent extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object function;

    public SendFourthEvent(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Arity 2 is passed to the copy every time, independent of this instance's constructor
        // value.
        SendFourthEvent sendFourthEvent = new SendFourthEvent(2, continuation);
        sendFourthEvent.function = obj;
        return sendFourthEvent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SendFourthEvent sendFourthEvent = (SendFourthEvent) create((Function1) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        sendFourthEvent.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value is checked for failure only; the callback's argument stays fixed.
        ResultKt.throwOnFailure(obj);
        ((Function1) function).invoke(GroupStateReducer.SET_GROUPS_EMPTY);
        return Unit.INSTANCE;
    }
}
