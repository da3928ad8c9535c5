/*
 * Suspend lambda that takes one LunaState and publishes it as the current value of the owner
 * repository's luna state flow, finishing without suspending.
 */
package app.luna2;


import app.assistant3.LunaState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CollectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LunaStateRepository owner;
    /**
     * The LunaState for this run, set by create and cast back in invokeSuspend.
     */
    public Object state;

    public CollectLambda(LunaStateRepository lunaStateRepository, Continuation continuation) {
        super(2, continuation);
        this.owner = lunaStateRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CollectLambda collectLambda = new CollectLambda(this.owner, continuation);
        collectLambda.state = obj;
        return collectLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CollectLambda collectLambda = (CollectLambda) create((LunaState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        collectLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        LunaState lunaState = (LunaState) this.state;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failed Result, before the flow is written.
        kotlin.ResultKt.throwOnFailure(obj);
        this.owner.getLunaStateFlow().setValue(lunaState);
        return Unit.INSTANCE;
    }
}
