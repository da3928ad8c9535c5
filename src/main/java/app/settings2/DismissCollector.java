package app.settings2;

import app.events.DismissEvent;

import androidx.room.b0_2;

import Zu.A_2;

/**
 * Suspend handler for dismiss events that closes the fragment.
 */
public final class DismissCollector extends gv.h_2 implements ov.m_2 {
    public Object event;
    public final HeadsetSettingsFragment fragment;

    public DismissCollector(HeadsetSettingsFragment fragment, ev.c_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final ev.c_2 create(Object value, ev.c_2 completion) {
        DismissCollector collector = new DismissCollector(fragment, completion);
        collector.event = value;
        return collector;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // invoke builds a fresh instance holding p0 and runs its body at once. The body has no
        // suspension point, so it always returns unit.
        DismissCollector collector = (DismissCollector) create(p0, (ev.c_2) p1);
        A_2 unit = A_2.a;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        DismissEvent event = (DismissEvent) this.event;
        fv.a_2 suspended = fv.a_2.COROUTINE_SUSPENDED;
        b0_2.H(result);
        // A null event passes the cast but fails instanceof, so nothing is dismissed.
        // dismissAllowingStateLoss closes even after state has been saved.
        if (event instanceof DismissEvent) {
            fragment.dismissAllowingStateLoss();
        }
        return A_2.a;
    }
}
