/*
 * Suspending action that writes a boolean into a ScreenViewModel's state. create copies the
 * boolean into a new instance's enabled field. invokeSuspend passes it to UiState.copy as the
 * fourth value, along with the current state, false and null in the other slots, and 23 as the
 * last int.
 */
package app.crosssell3;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class SetEnabledAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean enabled;
    public final ScreenViewModel viewModel;

    public SetEnabledAction(ScreenViewModel screenViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = screenViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SetEnabledAction setEnabledAction = new SetEnabledAction(this.viewModel, continuation);
        setEnabledAction.enabled = ((Boolean) obj).booleanValue();
        return setEnabledAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument is unboxed and reboxed only to hand create a Boolean; a null argument
        // throws NullPointerException here.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        SetEnabledAction setEnabledAction = (SetEnabledAction) create(Boolean.valueOf(booleanValue), (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setEnabledAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = this.enabled;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This never throws when reached from invoke, which resumes with Unit.
        ResultKt.throwOnFailure(obj);
        ScreenViewModel screenViewModel = this.viewModel;
        screenViewModel.setState(UiState.copy(screenViewModel.getState(), false, false, false, z, null, 23));
        return Unit.INSTANCE;
    }
}
