/*
 * Turns each Boolean from VoiceControlManager's recognition flow, wired up by StateFlowMapper,
 * into the voice-control-disabled warning flag of the view model's UI state. The boxed invoke
 * unboxes the value and delegates to the boolean overload. create binds the value to a new
 * instance, and invokeSuspend applies it without suspending.
 */
package app.action;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class VisibilityContinuation extends SuspendLambda implements Function2<Boolean, Continuation<? super Unit>, Object> {
    /**
     * Unboxed copy of the received Boolean; a null would fail the unboxing.
     */
    public boolean value;
    public final VoiceControlViewModel viewModel;

    public VisibilityContinuation(VoiceControlViewModel voiceControlViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = voiceControlViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        VisibilityContinuation visibilityContinuation = new VisibilityContinuation(this.viewModel, continuation);
        visibilityContinuation.value = ((Boolean) obj).booleanValue();
        return visibilityContinuation;
    }

    @Override
    public Object invoke(Boolean bool, Continuation<? super Unit> continuation) {
        return invoke(bool.booleanValue(), continuation);
    }

    public final Object invoke(boolean z, Continuation<? super Unit> continuation) {
        return ((VisibilityContinuation) create(Boolean.valueOf(z), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        VoiceControlViewModel voiceControlViewModel = this.viewModel;
        // The warning flag, the eighth slot of copy, gets the negation of the value: true yields
        // false and false yields true. Every other field is copied unchanged.
        voiceControlViewModel.setUiState(voiceControlViewModel.getUiState().copy(voiceControlViewModel.getUiState().getSupportMode(), voiceControlViewModel.getUiState().getShowBridaNix(), voiceControlViewModel.getUiState().getBridaNixFragment(), voiceControlViewModel.getUiState().getShouldShowGain(), voiceControlViewModel.getUiState().isLoading(), voiceControlViewModel.getUiState().getHearingMode(), voiceControlViewModel.getUiState().getGainProgress(), !z, voiceControlViewModel.getUiState().getShowVoiceControlDisabledDialog(), voiceControlViewModel.getUiState().getVoiceControlCommands(), voiceControlViewModel.getUiState().getShowHiFiModeWarning(), voiceControlViewModel.getUiState().getShowHiFiDisabledDialog()));
        return Unit.INSTANCE;
    }
}
