/*
 * Turns each emitted key into a State copy where only the fragment changes, taken from the key's
 * fragment field; the id is dropped, so keys that differ only by id produce the same state.
 */
package app.touchcontrols.ui;

import crosssell.BridaNixKey;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

/**
 * Collector that writes each emitted BridaNixKey into uiState.
 */
public final class UpdateStateOnFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object any;
    public final FeatureViewModel viewModel;

    public UpdateStateOnFlow(FeatureViewModel featureViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = featureViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call stores the key in a new instance, so a later emission does not overwrite the
        // key of one still running.
        UpdateStateOnFlow updateStateOnFlow = new UpdateStateOnFlow(this.viewModel, continuation);
        updateStateOnFlow.any = obj;
        return updateStateOnFlow;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The cast accepts null, which the body then treats as no fragment, while a value of
        // another type throws ClassCastException; the body runs once and Unit is returned.
        UpdateStateOnFlow updateStateOnFlow = (UpdateStateOnFlow) create((BridaNixKey) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updateStateOnFlow.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BridaNixKey bridaNixKey = (BridaNixKey) this.any;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure; invoke always passes Unit, so this does
        // not fire on that path.
        ResultKt.throwOnFailure(obj);
        // The copy starts from uiState's value at this moment, so fields set by the other
        // collectors carry over. A null key clears the fragment.
        State current = this.viewModel.uiState.getValue();
        this.viewModel.uiState.setValue(current.copy(current.getShowBridaNix(), bridaNixKey == null ? null : bridaNixKey.fragment, current.getVoiceControlCommands(), current.getShowShortcuts()));
        return Unit.INSTANCE;
    }
}
