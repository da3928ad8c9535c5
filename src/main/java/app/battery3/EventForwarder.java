package app.battery3;

import Zu.A_2;

import androidx.room.b0_2;

import app.battery5.SheetAction;

import app.function.m_2;

public final class EventForwarder extends gv.h_2 implements m_2 {

    public final SuperhearingViewModel viewModel;
    public Object event;

    public EventForwarder(SuperhearingViewModel viewModel, ev.c_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final ev.c_2 create(Object event, ev.c_2 continuation) {
        // A fresh forwarder per event keeps each action on its own instance.
        EventForwarder forwarder = new EventForwarder(this.viewModel, continuation);
        forwarder.event = event;
        return forwarder;
    }

    @Override
    public final Object invoke(Object sheetAction, Object continuation) {
        EventForwarder forwarder = (EventForwarder) create((SheetAction) sheetAction, (ev.c_2) continuation);
        A_2 unit = A_2.a;
        forwarder.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SheetAction action = (SheetAction) event;
        fv.a_2 suspended = fv.a_2.COROUTINE_SUSPENDED;
        b0_2.H(obj);
        // This runs synchronously inside invoke, and the body returns unit whatever
        // applyBatteryLevel returns.
        SuperhearingViewModel.applyBatteryLevel(viewModel, action);
        return A_2.a;
    }
}
