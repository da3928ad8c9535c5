/*
 * Suspend lambda that stores each received BridaNixConfig in VoiceControlViewModel's state. The
 * view model collects voiceEvents.bridaNixFlow into it. It completes in one step without
 * suspending.
 */
package app.language;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.function.BiFunction;

import app.bridanix.config.BridaNixConfig;

public final class StateUpdateLambda extends SuspendLambda implements BiFunction<Object, Object, Object> {
    public Object result;
    public final VoiceControlViewModel viewModel;

    public StateUpdateLambda(VoiceControlViewModel voiceControlViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = voiceControlViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StateUpdateLambda stateUpdateLambda = new StateUpdateLambda(this.viewModel, continuation);
        // The value is kept untyped here and cast back to BridaNixConfig in invokeSuspend.
        stateUpdateLambda.result = obj;
        return stateUpdateLambda;
    }

    @Override // app.function.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        // A value of any other type fails this cast with ClassCastException before any state
        // changes.
        StateUpdateLambda stateUpdateLambda = (StateUpdateLambda) create((BridaNixConfig) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        stateUpdateLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BridaNixConfig bridaNixConfig = (BridaNixConfig) this.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        VoiceControlViewModel voiceControlViewModel = this.viewModel;
        // Mask 511 clears only bit 9. The tenth constructor value therefore becomes the received
        // config, null included, and the other nine keep their current values.
        voiceControlViewModel.setState(VoiceControlState.copy$default(voiceControlViewModel.getState(), false, false, null, false, false, false, false, false, bridaNixConfig, 511));
        return Unit.INSTANCE;
    }
}
