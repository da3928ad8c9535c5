/*
 * Collector body bound to a PeldeVexViewModel that writes each Boolean it receives into the fourth
 * field of the screen state. create unboxes the value into flag. invokeSuspend copies the current
 * state with only that field changed and sets the copy back on the view model.
 */
package app.paywall;

import kotlin.coroutines.jvm.internal.SuspendLambda;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Copies the collected feature flag into the screen state.
 */
public final class FlagUpdateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean flag;
    public final PeldeVexViewModel $this_observeLsFeatureEnabled;

    public FlagUpdateCollector(PeldeVexViewModel peldeVexViewModel, Continuation continuation) {
        super(2, continuation);
        this.$this_observeLsFeatureEnabled = peldeVexViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation value2) {
        FlagUpdateCollector flagUpdateCollector = new FlagUpdateCollector(this.$this_observeLsFeatureEnabled, value2);
        // Unboxing throws for a null value, so the collected Booleans must be non-null.
        flagUpdateCollector.flag = ((Boolean) value).booleanValue();
        return flagUpdateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FlagUpdateCollector) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean z = this.flag;
        kotlin.ResultKt.throwOnFailure(result);
        PeldeVexViewModel peldeVexViewModel = this.$this_observeLsFeatureEnabled;
        // Mask 23 is binary 10111: each set bit keeps the current value of parameters one, two,
        // three and five, so only the fourth parameter takes z.
        peldeVexViewModel.setState(ScreenState.copy$default(peldeVexViewModel.getState(), null, false, 0.0f, z, null, 23));
        return Unit.INSTANCE;
    }
}
