/*
 * Suspend lambda that returns the negation of its Boolean argument. create stores the argument in
 * a fresh instance's flag, and invoke runs that instance at once. invokeSuspend never suspends and
 * returns the result straight away, so true gives false.
 */
package coroutine;

import kotlin.Unit;

import kotlin.ResultKt;

public final class BooleanLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public boolean flag;

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        BooleanLambda booleanLambda = new BooleanLambda(2, continuation);
        booleanLambda.flag = ((Boolean) obj).booleanValue();
        return booleanLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing means a null argument throws NullPointerException before create runs.
        return ((BooleanLambda) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = this.flag;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the lambda was resumed with a failed result; otherwise that value is
        // ignored.
        ResultKt.throwOnFailure(obj);
        return Boolean.valueOf(z ^ true);
    }

    /**
     * Arity 2 covers the Boolean argument plus the continuation.
     */
    public BooleanLambda(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }
}
