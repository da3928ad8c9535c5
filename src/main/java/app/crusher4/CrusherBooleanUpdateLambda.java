/*
 * Coroutine body that writes a received Boolean into the showBridaNix slot of the view model's
 * state and copies the other four slots from the current state. invoke unboxes the argument,
 * builds a new instance through create and runs it at once without suspending.
 */
package app.crusher4;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class CrusherBooleanUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Copied from the invoke argument by create.
     */
    public boolean value;
    public final CrusherViewModel viewModel;

    public CrusherBooleanUpdateLambda(CrusherViewModel crusherViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = crusherViewModel;
    }

    @Override // app.function.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        // Unboxing throws a NullPointerException when the argument is null, before any state is
        // touched.
        bool.booleanValue();
        CrusherBooleanUpdateLambda crusherBooleanUpdateLambda = (CrusherBooleanUpdateLambda) create(bool, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        crusherBooleanUpdateLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CrusherBooleanUpdateLambda crusherBooleanUpdateLambda = new CrusherBooleanUpdateLambda(this.viewModel, continuation);
        crusherBooleanUpdateLambda.value = (Boolean) obj;
        return crusherBooleanUpdateLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Each other slot is read again from currentState(), so the write replaces only the first
        // copy argument.
        this.viewModel.uiState.setValue(this.viewModel.currentState().copy(z, this.viewModel.currentState().getBridaNixFragment(), this.viewModel.currentState().getVoiceControlCommands(), this.viewModel.currentState().isCrusherEnabled(), this.viewModel.currentState().getCrusherLvl()));
        return Unit.INSTANCE;
    }
}
