/*
 * Builds a two-argument suspend lambda that calls the supplied one-argument function once with the
 * shared AuthResultMapper.DEFAULT constant and returns Unit. No new value is created, so every run
 * passes the same object.
 */
package app.auth3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class DefaultStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object block;

    /**
     * The arity parameter is honoured only here; create always builds its copies with arity 2,
     * whatever this instance was given.
     */
    public DefaultStateCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DefaultStateCoroutine result = new DefaultStateCoroutine(2, continuation);
        result.block = obj;
        return result;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DefaultStateCoroutine) create((Function1) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumed) {
        ((Function1) block).invoke(AuthResultMapper.DEFAULT);
        return Unit.INSTANCE;
    }
}
