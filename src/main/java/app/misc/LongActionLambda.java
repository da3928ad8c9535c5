/*
 * A coroutine body that, given an a1_2 scope, calls c on that scope's d1_2 with the d1_2's own k
 * field, the stored duration and 1. It then finishes with Unit and never suspends.
 */
package app.misc;

import C.a1_2;
import C.d1_2;

public final class LongActionLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final long duration;
    public Object scope;

    public LongActionLambda(long duration, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.duration = duration;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        LongActionLambda lambda = new LongActionLambda(this.duration, continuation);
        // create keeps the scope argument, so the fresh copy that invoke runs can read it.
        lambda.scope = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // A first argument that is not an a1_2 throws ClassCastException here.
        return
                ((LongActionLambda) create((a1_2) first, (kotlin.coroutines.Continuation) second)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        d1_2 logic = ((a1_2) scope).a;
        // scope must already be set by create; an instance built only through the constructor has
        // a null scope and fails here.
        logic.c(logic.k, this.duration, 1);
        return kotlin.Unit.INSTANCE;
    }
}
