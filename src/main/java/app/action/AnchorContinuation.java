/*
 * Reacts to each SuperhearingMode value it receives for a VoiceControlViewModel. When the mode
 * differs from the one held in the UI state, it writes the new mode into a copied state and then
 * asks the view model to dispatch it. create binds the incoming mode to a fresh instance, and
 * invoke runs that instance at once. invokeSuspend does the work without suspending and returns
 * Unit.
 */
package app.action;

import kotlin.ResultKt;
import app.hearing.model.SuperhearingMode;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AnchorContinuation extends SuspendLambda implements Function2<SuperhearingMode, Continuation<? super Unit>, Object> {
    /**
     * The mode passed to create; invokeSuspend reads it back and casts it.
     */
    public Object value;
    public final VoiceControlViewModel viewModel;

    public AnchorContinuation(VoiceControlViewModel voiceControlViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = voiceControlViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        AnchorContinuation anchorContinuation = new AnchorContinuation(this.viewModel, continuation);
        anchorContinuation.value = obj;
        return anchorContinuation;
    }

    @Override
    public final Object invoke(SuperhearingMode superhearingMode, Continuation<? super Unit> continuation) {
        return ((AnchorContinuation) create(superhearingMode, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuperhearingMode superhearingMode = (SuperhearingMode) this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A changed mode, OFF included, is written to the state and dispatched once. An unchanged
        // mode is not dispatched again.
        if (this.viewModel.getUiState().getHearingMode() != superhearingMode) {
            VoiceControlViewModel voiceControlViewModel = this.viewModel;
            // The copy repeats every current field and puts the new mode in the sixth slot, the
            // one getHearingMode reads, so nothing else in the state changes.
            voiceControlViewModel.setUiState(voiceControlViewModel.getUiState().copy(voiceControlViewModel.getUiState().getSupportMode(), voiceControlViewModel.getUiState().getShowBridaNix(), voiceControlViewModel.getUiState().getBridaNixFragment(), voiceControlViewModel.getUiState().getShouldShowGain(), voiceControlViewModel.getUiState().isLoading(), superhearingMode, voiceControlViewModel.getUiState().getGainProgress(), voiceControlViewModel.getUiState().getShowVoiceControlDisabledWarning(), voiceControlViewModel.getUiState().getShowVoiceControlDisabledDialog(), voiceControlViewModel.getUiState().getVoiceControlCommands(), voiceControlViewModel.getUiState().getShowHiFiModeWarning(), voiceControlViewModel.getUiState().getShowHiFiDisabledDialog()));
            // Runs after setUiState, so the state already holds the new mode when the command is
            // sent.
            this.viewModel.dispatchCommand(superhearingMode);
        }
        return Unit.INSTANCE;
    }
}
