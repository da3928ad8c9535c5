/*
 * Coroutine step for ScreenViewModel that writes a collected BridaNixKey into the second field of
 * its state. Each invoke creates a fresh instance through create, which stores the raw argument in
 * value, then runs invokeSuspend straight away without suspending.
 */
package app.crosssell6;

import kotlin.ResultKt;

import app.crosssell5.BridaNixKey;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Runs for each BridaNixKey collected and stores it in the screen state, keeping the other
 * fields.
 */
public final class UpdateStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create and read back as a BridaNixKey in invokeSuspend. A null passes through
     * the cast and clears the key in the copied state.
     */
    public Object value;
    public final ScreenViewModel owner;

    public UpdateStateLambda(ScreenViewModel screenViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = screenViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateStateLambda updateStateLambda = new UpdateStateLambda(this.owner, continuation);
        updateStateLambda.value = obj;
        return updateStateLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateStateLambda) create((BridaNixKey) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BridaNixKey bridaNixKey = (BridaNixKey) this.value;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is written.
        ResultKt.throwOnFailure(obj);
        this.owner.state.setValue(((BridaNixState) this.owner.state.getValue()).copy(((BridaNixState) this.owner.state.getValue()).getShowBridaNix(), bridaNixKey, ((BridaNixState) this.owner.state.getValue()).getShowShortcuts()));
        return Unit.INSTANCE;
    }
}
