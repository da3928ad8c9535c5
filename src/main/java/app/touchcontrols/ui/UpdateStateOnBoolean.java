/*
 * Collector step for a boolean flow: each value becomes the first field of a new State copied from
 * the view model's current uiState, which leaves the fragment, the command list and the last flag
 * as they were.
 */
package app.touchcontrols.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

public final class UpdateStateOnBoolean extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FeatureViewModel viewModel;
    public boolean zero;

    public UpdateStateOnBoolean(FeatureViewModel featureViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = featureViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The value is unboxed here and kept in zero, so a null Boolean throws
        // NullPointerException before any state changes.
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        UpdateStateOnBoolean updateStateOnBoolean = new UpdateStateOnBoolean(this.viewModel, continuation);
        updateStateOnBoolean.zero = zBooleanValue;
        return updateStateOnBoolean;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        // Unboxing and then reboxing gives create a Boolean again; the body runs once,
        // synchronously, and invoke returns Unit.
        UpdateStateOnBoolean updateStateOnBoolean = (UpdateStateOnBoolean) create(Boolean.valueOf(zBooleanValue), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updateStateOnBoolean.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = this.zero;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Reading and setting are two separate steps; the copy carries over whatever the other
        // collectors last stored.
        State current = this.viewModel.uiState.getValue();
        this.viewModel.uiState.setValue(current.copy(z, current.getBridaNixFragment(), current.getVoiceControlCommands(), current.getShowShortcuts()));
        return Unit.INSTANCE;
    }
}
