/*
 * Suspending action that stores a BridaNixFragmentArgs in a ScreenViewModel's state. create keeps
 * the argument in a new instance's value field. invokeSuspend passes it to UiState.copy as the
 * fifth value, together with the current state, using 15 as the last int.
 */
package app.crosssell3;

import kotlin.ResultKt;
import app.crosssell2.BridaNixFragmentArgs;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class UpdateStateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final ScreenViewModel viewModel;

    public UpdateStateAction(ScreenViewModel screenViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = screenViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        UpdateStateAction updateStateAction = new UpdateStateAction(this.viewModel, continuation);
        updateStateAction.value = obj;
        return updateStateAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast rejects any other argument type with ClassCastException, while null passes
        // through and reaches copy as null.
        UpdateStateAction updateStateAction = (UpdateStateAction) create((BridaNixFragmentArgs) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updateStateAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BridaNixFragmentArgs bridaNixFragmentArgs = (BridaNixFragmentArgs) this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // invoke resumes with Unit, so this never throws on that path, and each call runs to
        // completion without suspending.
        ResultKt.throwOnFailure(obj);
        ScreenViewModel screenViewModel = this.viewModel;
        screenViewModel.setState(UiState.copy(screenViewModel.getState(), false, false, false, false, bridaNixFragmentArgs, 15));
        return Unit.INSTANCE;
    }
}
