/*
 * Suspend step that combines three Boolean inputs into one by logical OR. apply copies the inputs
 * into a new instance and runs it immediately.
 */
package app.media.audio;


import app.function.QuadFunction;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class CombineSuspendFunction extends SuspendLambda implements QuadFunction<Object, Object, Object, Object, Object> {

    public boolean a;
    public boolean b;
    public boolean c;

    public CombineSuspendFunction(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        // Each of the first three arguments must be a non-null Boolean. Otherwise the cast or
        // unboxing throws ClassCastException or NullPointerException.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        boolean booleanValue3 = ((Boolean) obj3).booleanValue();
        Continuation continuation = (Continuation) obj4;
        // A new instance for each call keeps one call's flags from leaking into another call.
        CombineSuspendFunction combineSuspendFunction = new CombineSuspendFunction(4, continuation);
        combineSuspendFunction.a = booleanValue;
        combineSuspendFunction.b = booleanValue2;
        combineSuspendFunction.c = booleanValue3;
        // Unit carries no failure, so throwOnFailure passes and the OR result is returned
        // directly.
        return combineSuspendFunction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean first = this.a;
        boolean second = this.b;
        boolean third = this.c;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Example: false, true, false gives true; only three false inputs give false.
        return Boolean.valueOf(first || second || third);
    }
}
