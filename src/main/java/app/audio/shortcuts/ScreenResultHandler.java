/*
 * Coroutine body that reacts to a pb.ScreenResult by calling the fragment's applyState(true,
 * false, false). create stores the received value in event on a fresh instance, and invoke runs
 * that instance at once and returns Unit whatever the body yields.
 */
package app.audio.shortcuts;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import pb.ScreenResult;

import kotlin.Unit;

public final class ScreenResultHandler extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set by create to the first argument of invoke, then read once at the start of invokeSuspend.
     */
    public Object event;
    public final BroadcastFragment controller;

    public ScreenResultHandler(BroadcastFragment broadcastFragment, Continuation continuation) {
        super(2, continuation);
        this.controller = broadcastFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ScreenResultHandler screenResultHandler = new ScreenResultHandler(this.controller, continuation);
        screenResultHandler.event = obj;
        return screenResultHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScreenResultHandler screenResultHandler = (ScreenResultHandler) create((ScreenResult) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        screenResultHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ScreenResult screenResult = (ScreenResult) this.event;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Because the cast above already rejects any other type, this check is false only for a
        // null event, which leaves the state untouched.
        if (screenResult instanceof ScreenResult) {
            this.controller.applyState(true, false, false);
        }
        return Unit.INSTANCE;
    }
}
