/*
 * Coroutine body that stores a float, captured when the lambda is built, as the view model's
 * crusher level, copying the other four state slots from the current state. Its CoroutineScope
 * argument is ignored. create only forwards the captured value to a new instance, which then runs
 * at once.
 */
package app.crusher4;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class CrusherSliderLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CrusherViewModel viewModel;
    /**
     * Level to store. It is fixed per instance and carried over by create.
     */
    public final float value;

    public CrusherSliderLambda(CrusherViewModel crusherViewModel, float f, Continuation continuation) {
        super(2, continuation);
        this.viewModel = crusherViewModel;
        this.value = f;
    }

    @Override // app.function.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        CrusherSliderLambda crusherSliderLambda = (CrusherSliderLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        crusherSliderLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CrusherSliderLambda(this.viewModel, this.value, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CrusherViewModel crusherViewModel = this.viewModel;
        // Only the last copy argument changes. For example, a value of 0.75 replaces the stored
        // level, while the enabled flag stays as read.
        crusherViewModel.uiState.setValue(crusherViewModel.currentState().copy(crusherViewModel.currentState().getShowBridaNix(), crusherViewModel.currentState().getBridaNixFragment(), crusherViewModel.currentState().getVoiceControlCommands(), crusherViewModel.currentState().isCrusherEnabled(), this.value));
        return Unit.INSTANCE;
    }
}
