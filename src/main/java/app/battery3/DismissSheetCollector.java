package app.battery3;

import Zu.A_2;

import androidx.room.b0_2;

import app.battery5.SheetEvent;

import app.function.m_2;

public final class DismissSheetCollector extends gv.h_2 implements m_2 {

    public final BatteryPredictionFragment sheet;
    public Object value;

    public DismissSheetCollector(BatteryPredictionFragment fragment, ev.c_2 continuation) {
        super(2, continuation);
        this.sheet = fragment;
    }

    @Override
    public final ev.c_2 create(Object value, ev.c_2 continuation) {
        // Each emission gets a fresh collector carrying its own value, so the value of an earlier
        // instance is never overwritten.
        DismissSheetCollector collector = new DismissSheetCollector(this.sheet, continuation);
        collector.value = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        DismissSheetCollector collector = (DismissSheetCollector) create((SheetEvent) value, (ev.c_2) continuation);
        A_2 unit = A_2.a;
        // The body never suspends, so invoke always returns unit after running it directly.
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SheetEvent sheetEvent = (SheetEvent) value;
        fv.a_2 coroutineSingletons = fv.a_2.COROUTINE_SUSPENDED;
        b0_2.H(obj);
        // only a non-null event dismisses the sheet
        if (sheetEvent instanceof SheetEvent) {
            // Unlike dismiss, dismissAllowingStateLoss does not throw once the host has saved its
            // state.
            sheet.dismissAllowingStateLoss();
            return A_2.a;
        }
        return A_2.a;
    }
}
