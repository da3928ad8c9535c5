/*
 * A suspend lambda applied to each ListeningMode emitted to it. It records the mode in the view
 * model's sheet state and sets an availability flag from it. create stores the mode in a new
 * instance, invoke runs that instance's body at once, and the body never suspends.
 */
package app.dialog;

import app.listening.ListeningMode;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class ModeChangeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object mode;

    public final SpatialAudioViewModel viewModel;

    public ModeChangeLambda(SpatialAudioViewModel viewModel, Continuation $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        ModeChangeLambda lambda = new ModeChangeLambda(viewModel, $completion);
        lambda.mode = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object listeningMode, Object continuation) {
        ModeChangeLambda instance = (ModeChangeLambda) create((ListeningMode) listeningMode, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        instance.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ListeningMode newMode = (ListeningMode) mode;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SpatialAudioViewModel viewModel = this.viewModel;
        // Writes the mode only when it differs from the current one, so an unchanged mode skips
        // this copy.
        if (newMode != viewModel.getUiState().getSpatialMode()) {
            // Mask 119 is 0b1110111 and only bit 3 is clear, so only the fourth slot takes
            // newMode; every other slot keeps its current value.
            viewModel.setUiState(SheetState.copy(viewModel.getUiState(), false, null, false, newMode, false, false, null, 119));
        }
        // Runs whether or not the mode changed, and reads getUiState again so it builds on the
        // mode just written. Mask 111 is 0b1101111 and only bit 4 is clear, so only the fifth slot
        // changes: ROOM gives true, NOT_AVAILABLE gives false.
        viewModel.setUiState(SheetState.copy(viewModel.getUiState(), false, null, false, null, newMode != ListeningMode.NOT_AVAILABLE, false, null, 111));
        return Unit.INSTANCE;
    }

}
