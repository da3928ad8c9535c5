/*
 * Behaves like BooleanLambda: it negates its Boolean argument without suspending, so false gives
 * true. create copies the argument into a new instance, and invoke runs it and returns the result.
 */
package coroutine;

import kotlin.Unit;

import kotlin.ResultKt;

public final class BooleanLambdaCopy extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public boolean flag;

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        BooleanLambdaCopy booleanLambdaCopy = new BooleanLambdaCopy(2, continuation);
        booleanLambdaCopy.flag = ((Boolean) obj).booleanValue();
        return booleanLambdaCopy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument is unboxed and boxed again, so null throws NullPointerException.
        return ((BooleanLambdaCopy) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = this.flag;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here; a successful one is ignored.
        ResultKt.throwOnFailure(obj);
        return Boolean.valueOf(z ^ true);
    }

    public BooleanLambdaCopy(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }
}
