/*
 * Suspending action that replaces a ScreenViewModel's state with a copy built from its current
 * state. It passes the negation of the current isEnabled() as copy's first value. invoke builds a
 * fresh instance through create, which ignores its first argument, and runs the body at once with
 * Unit.
 */
package app.crosssell3;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ReloadAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScreenViewModel viewModel;

    public ReloadAction(ScreenViewModel screenViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = screenViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ReloadAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReloadAction reloadAction = (ReloadAction) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        reloadAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows only if the resume value is a failed Result. invoke always passes Unit, so
        // it never throws on that path.
        ResultKt.throwOnFailure(obj);
        ScreenViewModel screenViewModel = this.viewModel;
        screenViewModel.setState(UiState.copy(screenViewModel.getState(), !screenViewModel.getState().isEnabled(), false, false, false, null, 26));
        return Unit.INSTANCE;
    }
}
