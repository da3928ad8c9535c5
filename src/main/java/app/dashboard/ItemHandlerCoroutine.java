package app.dashboard;

import app.binding.DispatchLambda;
import headphone.playback.PlayerTheme;

public final class ItemHandlerCoroutine extends gv.h_2 implements ov.m_2 {
    public Object item;
    public final DashboardViewModel viewModel;

    public ItemHandlerCoroutine(DashboardViewModel dashboardViewModel, ev.c_2 continuation) {
        this.viewModel = dashboardViewModel;
        super(2, continuation);
    }

    @Override
    public final ev.c_2 create(Object obj, ev.c_2 continuation) {
        ItemHandlerCoroutine itemHandlerCoroutine = new ItemHandlerCoroutine(this.viewModel, continuation);
        // The theme is stored on the new instance because invokeSuspend reads it from this field,
        // not from its argument.
        itemHandlerCoroutine.item = obj;
        return itemHandlerCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends, so its result is dropped and Unit returned directly.
        ItemHandlerCoroutine itemHandlerCoroutine = (ItemHandlerCoroutine) create((PlayerTheme) obj, (ev.c_2) obj2);
        Zu.A_2 unit = Zu.A_2.a;
        itemHandlerCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PlayerTheme playerTheme = (PlayerTheme) this.item;
        fv.a_2 coroutineSingletons = fv.a_2.COROUTINE_SUSPENDED;
        androidx.room.b0_2.H(obj);
        DashboardViewModel dashboardViewModel = this.viewModel;
        // Runs on every emitted theme, including a repeat of the previous one.
        rx.l.H(dashboardViewModel.homeState, new DispatchLambda(26, dashboardViewModel, playerTheme));
        return Zu.A_2.a;
    }
}
