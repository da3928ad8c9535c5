/*
 * Suspend lambda that takes a PlayerTheme and folds it into the view model's home state: it reads
 * the current value, builds a new one with DashboardRolesKt.withMediaPlayerTrack and the
 * mini-player flag from app properties, and writes it back. It never suspends.
 */
package app.dashboard;

import app.util4.LiveDataValuesKt;
import headphone.playback.PlayerTheme;

public final class ItemHandlerCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object item;
    public final DashboardViewModel viewModel;

    public ItemHandlerCoroutine(DashboardViewModel dashboardViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ItemHandlerCoroutine itemHandlerCoroutine = new ItemHandlerCoroutine(this.viewModel, continuation);
        // create keeps the incoming value in item, which invokeSuspend later casts to PlayerTheme.
        itemHandlerCoroutine.item = obj;
        return itemHandlerCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs a fresh copy and returns Unit, whatever invokeSuspend returns.
        ItemHandlerCoroutine itemHandlerCoroutine = (ItemHandlerCoroutine) create((PlayerTheme) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        itemHandlerCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PlayerTheme playerTheme = (PlayerTheme) this.item;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        DashboardViewModel dashboardViewModel = this.viewModel;
        // The read and the write are separate steps, so the new value is computed from the state
        // present at the moment of the read, with the theme and the showBottomBarMiniPlayer flag
        // applied to it.
        dashboardViewModel.getHomeState().setValue(DashboardRolesKt.withMediaPlayerTrack(LiveDataValuesKt.requireValue(dashboardViewModel.getHomeState()), playerTheme, dashboardViewModel.getAppProperties().getShowBottomBarMiniPlayer()));
        return kotlin.Unit.INSTANCE;
    }
}
