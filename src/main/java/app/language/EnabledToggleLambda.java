/*
 * Suspend lambda that writes a received Boolean into VoiceControlViewModel's state. The view model
 * feeds it each value of voiceEvents.enabledFlow. It completes in one step without suspending.
 */
package app.language;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.function.BiFunction;

public final class EnabledToggleLambda extends SuspendLambda implements BiFunction<Object, Object, Object> {
    public boolean enabled;
    public final VoiceControlViewModel viewModel;

    public EnabledToggleLambda(VoiceControlViewModel voiceControlViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = voiceControlViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EnabledToggleLambda enabledToggleLambda = new EnabledToggleLambda(this.viewModel, continuation);
        // Unboxing throws NullPointerException on a null Boolean, so a null value fails here
        // before any state is touched.
        enabledToggleLambda.enabled = ((Boolean) obj).booleanValue();
        return enabledToggleLambda;
    }

    @Override // app.function.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        Boolean enabledValue = (Boolean) obj;
        EnabledToggleLambda enabledToggleLambda = (EnabledToggleLambda) create(enabledValue, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        enabledToggleLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = this.enabled;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        VoiceControlViewModel voiceControlViewModel = this.viewModel;
        // Mask 895 is 1023 with only bit 7 cleared. As a result, only the eighth constructor value
        // takes z, and the other nine keep their current values from getState(). The false and
        // null placeholders in those other slots are ignored.
        voiceControlViewModel.setState(VoiceControlState.copy$default(voiceControlViewModel.getState(), false, false, null, false, false, false, false, z, null, 895));
        return Unit.INSTANCE;
    }
}
