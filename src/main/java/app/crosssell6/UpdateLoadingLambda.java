/*
 * Coroutine step that takes a Boolean and writes it into ScreenViewModel.state as the first field
 * of a fresh BridaNixState copy, keeping the key and the shortcut flag. invoke builds a new
 * instance through create, which unboxes the argument, and then runs invokeSuspend at once.
 * Nothing in it suspends.
 */
package app.crosssell6;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UpdateLoadingLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public boolean loading;
    public final ScreenViewModel owner;

    public UpdateLoadingLambda(ScreenViewModel screenViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = screenViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateLoadingLambda updateLoadingLambda = new UpdateLoadingLambda(this.owner, continuation);
        // Unboxing means a null argument throws NullPointerException here instead of being stored.
        updateLoadingLambda.loading = ((Boolean) obj).booleanValue();
        return updateLoadingLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateLoadingLambda) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean loading = this.loading;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The whole value is replaced through setValue instead of being mutated in place. This
        // lets the structural equality policy skip recomposition when the new copy equals the old
        // one.
        this.owner.state.setValue(((BridaNixState) this.owner.state.getValue()).copy(loading, ((BridaNixState) this.owner.state.getValue()).getBridaNixFragment(), ((BridaNixState) this.owner.state.getValue()).getShowShortcuts()));
        return Unit.INSTANCE;
    }
}
