/*
 * A suspend lambda over Unit that does no work. invoke creates a new instance through create and
 * runs its body at once, and the body returns Unit unless it was resumed with a failure.
 */
package app.scanning;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.function.BiFunction;

public final class ScanningStopLambda extends SuspendLambda implements BiFunction<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Passes an arity of 2 to match the two-argument invoke. The first argument is not kept.
        return new ScanningStopLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScanningStopLambda scanningStopLambda = (ScanningStopLambda) create((Unit) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The value invokeSuspend returns is discarded. That loses nothing, because the body can
        // only throw or return Unit.
        scanningStopLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception carried by a failure result. A success result falls through to
        // Unit.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    public ScanningStopLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
