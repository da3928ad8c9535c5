/*
 * A suspend lambda applied to each BridaNixItem emitted to it. create stores the item in a new
 * instance, invoke runs that instance's body at once, and the body writes the item into the view
 * model's sheet state. The body never suspends and always returns Unit.
 */
package app.dialog;

import app.spatialstate.BridaNixItem;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class UpdateStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;

    public final SpatialAudioViewModel viewModel;

    public UpdateStateLambda(SpatialAudioViewModel viewModel, Continuation $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        UpdateStateLambda lambda = new UpdateStateLambda(viewModel, $completion);
        lambda.state = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object listeningUiState, Object continuation) {
        // The cast throws ClassCastException for arguments that are not a BridaNixItem; a null
        // passes the cast.
        UpdateStateLambda instance = (UpdateStateLambda) create((BridaNixItem) listeningUiState, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        instance.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BridaNixItem newState = (BridaNixItem) state;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only if the resume value is a failure, which never happens with the Unit that
        // invoke passes.
        ResultKt.throwOnFailure(obj);
        SpatialAudioViewModel viewModel = this.viewModel;
        // Mask 125 is 0b1111101 and only bit 1 is clear, so only the second slot takes newState;
        // every other slot keeps its current value.
        viewModel.setUiState(SheetState.copy(viewModel.getUiState(), false, newState, false, null, false, false, null, 125));
        return Unit.INSTANCE;
    }

}
