/*
 * Collector body bound to a PeldeVexViewModel that copies each PeldeVexState's enabled flag and
 * intensity into the screen state. create keeps the value in event. invokeSuspend replaces the
 * second and third state fields, keeps the rest, and sets the copy back on the view model.
 */
package app.paywall;

import kotlin.coroutines.jvm.internal.SuspendLambda;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import peldevex.PeldeVexState;

/**
 * Copies the collected enabled flag and intensity into the screen state.
 */
public final class StateUpdateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the value given to create; invokeSuspend casts it to PeldeVexState.
     */
    public Object event;
    public final PeldeVexViewModel $this_observePeldeVexState;

    public StateUpdateCollector(PeldeVexViewModel peldeVexViewModel, Continuation continuation) {
        super(2, continuation);
        this.$this_observePeldeVexState = peldeVexViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        StateUpdateCollector stateUpdateCollector = new StateUpdateCollector(this.$this_observePeldeVexState, completion);
        stateUpdateCollector.event = value;
        return stateUpdateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StateUpdateCollector) create((PeldeVexState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A null state passes this cast but throws when its fields are read below.
        PeldeVexState peldeVexState = (PeldeVexState) this.event;
        kotlin.ResultKt.throwOnFailure(result);
        PeldeVexViewModel peldeVexViewModel = this.$this_observePeldeVexState;
        // Mask 25 is binary 11001: parameters one, four and five keep their current values. The
        // second takes isEnabled, and the third takes the intensity converted to float, so an
        // intensity of 40 becomes 40.0f.
        peldeVexViewModel.setState(ScreenState.copy$default(peldeVexViewModel.getState(), null, peldeVexState.isEnabled, (float) peldeVexState.intensity, false, null, 25));
        return Unit.INSTANCE;
    }
}
