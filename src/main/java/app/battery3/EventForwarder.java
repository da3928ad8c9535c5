/*
 * Coroutine body that hands each SheetAction passed to invoke to
 * SuperhearingViewModel.applyBatteryLevel. invoke builds a new instance holding the action, runs
 * invokeSuspend on it at once with Unit, and returns Unit without suspending.
 */
package app.battery3;

import kotlin.Unit;

import kotlin.ResultKt;

import app.battery5.SheetAction;

import kotlin.jvm.functions.Function2;

public final class EventForwarder extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final SuperhearingViewModel viewModel;
    public Object event;

    public EventForwarder(SuperhearingViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object event, kotlin.coroutines.Continuation continuation) {
        EventForwarder forwarder = new EventForwarder(this.viewModel, continuation);
        forwarder.event = event;
        return forwarder;
    }

    @Override
    public final Object invoke(Object sheetAction, Object continuation) {
        // The cast throws ClassCastException for an argument that is not a SheetAction, before any
        // instance is built.
        EventForwarder forwarder = (EventForwarder) create((SheetAction) sheetAction, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        forwarder.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SheetAction action = (SheetAction) event;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Runs once per action, on whatever thread calls invoke.
        viewModel.applyBatteryLevel(action);
        return Unit.INSTANCE;
    }
}
