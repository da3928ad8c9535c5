/*
 * A suspend lambda over Unit with an empty body. invoke creates a new instance through create and
 * runs its body at once. The body only rethrows a failed result, then returns Unit.
 */
package app.scanning;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.function.BiFunction;

public final class ScanningResetLambda extends SuspendLambda implements BiFunction<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The arity of 2 matches the two-argument invoke. The first argument is ignored.
        return new ScanningResetLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScanningResetLambda scanningResetLambda = (ScanningResetLambda) create((Unit) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Dropping the result of invokeSuspend is harmless here, because the body either throws or
        // returns Unit and never suspends.
        scanningResetLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result makes this throw the wrapped exception instead of returning Unit.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    public ScanningResetLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
