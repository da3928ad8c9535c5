/*
 * A two-argument coroutine body that does nothing and returns Unit. invoke checks that its first
 * argument is a ScrollScope, then runs a fresh copy.
 */
package app.misc;

import androidx.compose.foundation.gestures.ScrollScope;

public final class NoOpSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public NoOpSuspendLambda(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Copies always get arity 2, whatever arity the original was built with.
        return new NoOpSuspendLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object behavior, Object continuation) {
        // A non-ScrollScope first argument throws ClassCastException; null passes the cast.
        NoOpSuspendLambda lambda = (NoOpSuspendLambda) create((ScrollScope) behavior, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The result of invokeSuspend is not returned; invoke always gives Unit.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only when handed a failed result, and invoke passes Unit.
        kotlin.ResultKt.throwOnFailure(result);
        return kotlin.Unit.INSTANCE;
    }
}
