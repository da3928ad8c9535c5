/*
 * Suspend lambda run for each emitted list: when the device provider's repository source counts as
 * connected, or the current home state is a guest device, it launches an
 * ExperienceLoadContinuation in the view model's scope. It never suspends itself.
 */
package app.dashboard;

import java.util.List;

public final class ListObserverCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DashboardViewModel viewModel;

    public ListObserverCoroutine(DashboardViewModel dashboardViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The list argument is dropped here, so its contents never affect the run; each emission
        // only triggers the check below.
        return new ListObserverCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ListObserverCoroutine listObserverCoroutine = (ListObserverCoroutine) create((List) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        listObserverCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        DashboardViewModel dashboardViewModel = this.viewModel;
        // Each emission passing this check starts another ExperienceLoadContinuation; the loads run
        // one after another, so the last list's load publishes last.
        if (connectionstate.ConnectionStatesKt.isConnected(dashboardViewModel.getDeviceProvider().getRepositorySource(), false) || dashboardViewModel.getHomeState().getValue().isGuestDevice()) {
            // Launched in the view model's scope with an empty context and default start, so this
            // lambda returns at once without waiting for the load.
            kotlinx.coroutines.BuildersKt.launch(dashboardViewModel, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ExperienceLoadContinuation(dashboardViewModel, null));
        }
        return kotlin.Unit.INSTANCE;
    }
}
