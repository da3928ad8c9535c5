/*
 * Stores each SheetStyle it receives in the view model's UI state. create binds the value to a new
 * instance, and invoke runs it right away through invokeSuspend. No step suspends, so the result
 * is always Unit.
 */
package app.action;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import sheet.SheetStyle;

public final class ExpandContinuation extends SuspendLambda implements Function2<SheetStyle, Continuation<? super Unit>, Object> {
    /**
     * The SheetStyle passed to create.
     */
    public Object value;
    public final VoiceControlViewModel viewModel;

    public ExpandContinuation(VoiceControlViewModel voiceControlViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = voiceControlViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        ExpandContinuation expandContinuation = new ExpandContinuation(this.viewModel, continuation);
        expandContinuation.value = obj;
        return expandContinuation;
    }

    @Override
    public final Object invoke(SheetStyle sheetStyle, Continuation<? super Unit> continuation) {
        return ((ExpandContinuation) create(sheetStyle, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SheetStyle sheetStyle = (SheetStyle) this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        VoiceControlViewModel voiceControlViewModel = this.viewModel;
        // The received style goes into the third slot of copy, the one getBridaNixFragment reads,
        // and every other field is carried over from the current state. The write happens on every
        // emission, even when the style matches the previous one.
        voiceControlViewModel.setUiState(voiceControlViewModel.getUiState().copy(voiceControlViewModel.getUiState().getSupportMode(), voiceControlViewModel.getUiState().getShowBridaNix(), sheetStyle, voiceControlViewModel.getUiState().getShouldShowGain(), voiceControlViewModel.getUiState().isLoading(), voiceControlViewModel.getUiState().getHearingMode(), voiceControlViewModel.getUiState().getGainProgress(), voiceControlViewModel.getUiState().getShowVoiceControlDisabledWarning(), voiceControlViewModel.getUiState().getShowVoiceControlDisabledDialog(), voiceControlViewModel.getUiState().getVoiceControlCommands(), voiceControlViewModel.getUiState().getShowHiFiModeWarning(), voiceControlViewModel.getUiState().getShowHiFiDisabledDialog()));
        return Unit.INSTANCE;
    }
}
