/*
 * Collector body bound to a PeldeVexViewModel that stores each BridaNixFragmentKey it receives as
 * the fifth field of the screen state. create keeps the value in item. invokeSuspend copies the
 * current state with only that field replaced and sets the copy back on the view model.
 */
package app.paywall;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.crosssell.alt.BridaNixFragmentKey;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Copies the collected fragment key into the screen state.
 */
public final class SelectionUpdateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the value given to create; invokeSuspend casts it to BridaNixFragmentKey.
     */
    public Object item;
    public final PeldeVexViewModel $this_observeFossilPacket;

    public SelectionUpdateCollector(PeldeVexViewModel peldeVexViewModel, Continuation continuation) {
        super(2, continuation);
        this.$this_observeFossilPacket = peldeVexViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SelectionUpdateCollector selectionUpdateCollector = new SelectionUpdateCollector(this.$this_observeFossilPacket, completion);
        selectionUpdateCollector.item = value;
        return selectionUpdateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectionUpdateCollector) create((BridaNixFragmentKey) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The cast accepts null, so a null key is passed through to the state.
        BridaNixFragmentKey bridaNixFragmentKey = (BridaNixFragmentKey) this.item;
        kotlin.ResultKt.throwOnFailure(result);
        PeldeVexViewModel peldeVexViewModel = this.$this_observeFossilPacket;
        // Mask 15 is binary 01111: parameters one to four keep their current values and only the
        // fifth takes the key, so a null key is written into the state as null.
        peldeVexViewModel.setState(ScreenState.copy$default(peldeVexViewModel.getState(), null, false, 0.0f, false, bridaNixFragmentKey, 15));
        return Unit.INSTANCE;
    }
}
