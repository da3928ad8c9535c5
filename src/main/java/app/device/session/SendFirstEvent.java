/*
 * When invoked with a callback, passes GroupStateReducer.CLEAR_GROUPS to it once. invoke makes a
 * new instance through create, runs its body straight away and returns Unit.
 */
package app.device.session;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

public final class SendFirstEvent extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object function;

    public SendFirstEvent(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy always gets arity 2, regardless of the value passed to this instance's
        // constructor.
        SendFirstEvent sendFirstEvent = new SendFirstEvent(2, continuation);
        sendFirstEvent.function = obj;
        return sendFirstEvent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SendFirstEvent sendFirstEvent = (SendFirstEvent) create((Function1) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        sendFirstEvent.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value is used only for this failure check; the callback argument never
        // changes.
        ResultKt.throwOnFailure(obj);
        ((Function1) function).invoke(GroupStateReducer.CLEAR_GROUPS);
        return Unit.INSTANCE;
    }
}
