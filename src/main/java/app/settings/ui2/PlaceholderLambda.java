/*
 * Suspend lambda with no effect. Each invoke makes a fresh instance through create and runs
 * invokeSuspend, which only rethrows a failed resume result and then returns Unit.
 */
package app.settings.ui2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PlaceholderLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The arity goes straight to SuspendLambda; callers choose it here.
     */
    public PlaceholderLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies always use arity 2, whatever the original instance was given, and ignore the
        // scope argument.
        return new PlaceholderLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        PlaceholderLambda lambda = (PlaceholderLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
