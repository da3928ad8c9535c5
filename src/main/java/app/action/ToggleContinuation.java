/*
 * Writes each Boolean it receives into the view model's UI state. The boxed invoke unboxes the
 * value and delegates to the boolean overload. That overload binds the value to a new instance
 * through create and runs invokeSuspend at once; nothing suspends.
 */
package app.action;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ToggleContinuation extends SuspendLambda implements Function2<Boolean, Continuation<? super Unit>, Object> {
    /**
     * Stored unboxed by create; a null Boolean would throw when unboxed there or in invoke.
     */
    public boolean value;
    public final VoiceControlViewModel viewModel;

    public ToggleContinuation(VoiceControlViewModel voiceControlViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = voiceControlViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        ToggleContinuation toggleContinuation = new ToggleContinuation(this.viewModel, continuation);
        toggleContinuation.value = ((Boolean) obj).booleanValue();
        return toggleContinuation;
    }

    @Override
    public Object invoke(Boolean bool, Continuation<? super Unit> continuation) {
        return invoke(bool.booleanValue(), continuation);
    }

    public final Object invoke(boolean z, Continuation<? super Unit> continuation) {
        return ((ToggleContinuation) create(Boolean.valueOf(z), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        VoiceControlViewModel voiceControlViewModel = this.viewModel;
        // The value lands unchanged in the second slot of copy, the one getShowBridaNix reads. All
        // other fields are copied from the current state, and the write happens on every emission,
        // repeats included.
        voiceControlViewModel.setUiState(voiceControlViewModel.getUiState().copy(voiceControlViewModel.getUiState().getSupportMode(), z, voiceControlViewModel.getUiState().getBridaNixFragment(), voiceControlViewModel.getUiState().getShouldShowGain(), voiceControlViewModel.getUiState().isLoading(), voiceControlViewModel.getUiState().getHearingMode(), voiceControlViewModel.getUiState().getGainProgress(), voiceControlViewModel.getUiState().getShowVoiceControlDisabledWarning(), voiceControlViewModel.getUiState().getShowVoiceControlDisabledDialog(), voiceControlViewModel.getUiState().getVoiceControlCommands(), voiceControlViewModel.getUiState().getShowHiFiModeWarning(), voiceControlViewModel.getUiState().getShowHiFiDisabledDialog()));
        return Unit.INSTANCE;
    }
}
