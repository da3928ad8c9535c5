/*
 * A suspend lambda that runs once for each boolean emitted to it. create copies the emitted value
 * into a new instance, invoke runs that instance's body at once, and the body writes the value
 * into the view model's sheet state through SheetState.copy. The body never suspends, so invoke
 * always returns Unit.
 */
package app.dialog;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class BooleanStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean enabled;

    public final SpatialAudioViewModel viewModel;

    public BooleanStateLambda(SpatialAudioViewModel viewModel, Continuation $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        BooleanStateLambda lambda = new BooleanStateLambda(viewModel, $completion);
        // Unboxing throws NullPointerException on null, so emitted values must be non-null
        // Booleans.
        lambda.enabled = (Boolean) value;
        return lambda;
    }

    @Override
    public final Object invoke(Object isEnabled, Object continuation) {
        Boolean b = (Boolean) isEnabled;
        // The result is thrown away; the call only unboxes the argument, so a null fails here
        // before any instance is made.
        b.booleanValue();
        BooleanStateLambda instance = (BooleanStateLambda) create(b, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        // Runs the new copy's body on the caller's thread, and its return value is ignored because
        // the body always finishes without suspending.
        instance.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean showBridaNix = enabled;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only if the resume value carries a failure, which never happens with the Unit
        // that invoke passes.
        ResultKt.throwOnFailure(obj);
        SpatialAudioViewModel viewModel = this.viewModel;
        // 126 is 0b1111110: only bit 0 is clear, matching the one slot that carries
        // showBridaNix.
        viewModel.setUiState(SheetState.copy(viewModel.getUiState(), showBridaNix, null, false, null, false, false, null, 126));
        return Unit.INSTANCE;
    }

}
