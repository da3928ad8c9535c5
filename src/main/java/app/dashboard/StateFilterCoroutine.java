package app.dashboard;

public final class StateFilterCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public boolean enabled;
    public Object state;

    public StateFilterCoroutine(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    /**
     * A fresh instance per call keeps state and enabled from being shared between concurrent
     * invocations.
     */
    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        Object actionLambda = object;
        boolean booleanValue = (Boolean) object2;
        StateFilterCoroutine stateFilterCoroutine = new StateFilterCoroutine(3, (kotlin.coroutines.Continuation) object3);
        stateFilterCoroutine.state = actionLambda;
        stateFilterCoroutine.enabled = booleanValue;
        return stateFilterCoroutine.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    // Passes the state through only when it is Idle (the dashboard's ready state) and the flag is set.
    @Override
    public final Object invokeSuspend(Object obj) {
        Object actionLambda = this.state;
        boolean booleanValue = this.enabled;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Anything else, null included, maps to NotReady, so downstream must treat NotReady
        // as filtered out.
        return ((actionLambda instanceof Idle) && booleanValue) ? actionLambda : NotReady.INSTANCE;
    }
}
