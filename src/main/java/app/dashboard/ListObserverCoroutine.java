package app.dashboard;

import java.util.List;

public final class ListObserverCoroutine extends gv.h_2 implements ov.m_2 {
    public final DashboardViewModel viewModel;

    public ListObserverCoroutine(DashboardViewModel dashboardViewModel, ev.c_2 continuation) {
        this.viewModel = dashboardViewModel;
        super(2, continuation);
    }

    @Override
    public final ev.c_2 create(Object obj, ev.c_2 continuation) {
        return new ListObserverCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The list argument is not kept; each emission only triggers the device check below.
        ListObserverCoroutine listObserverCoroutine = (ListObserverCoroutine) create((List) obj, (ev.c_2) obj2);
        Zu.A_2 unit = Zu.A_2.a;
        listObserverCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        fv.a_2 coroutineSingletons = fv.a_2.COROUTINE_SUSPENDED;
        androidx.room.b0_2.H(obj);
        DashboardViewModel dashboardViewModel = this.viewModel;
        // Each emission passing this check starts another ExperienceLoadContinuation; nothing here
        // cancels one started earlier.
        if (m2.r_2.v(dashboardViewModel.deviceProvider.current(), false)) {
            Mw.C_2.A(dashboardViewModel, null, null, new ExperienceLoadContinuation(dashboardViewModel, null), 3);
        }
        return Zu.A_2.a;
    }
}
