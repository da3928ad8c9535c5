/*
 * Answers whether a state value is an ActionCallback, as a suspendable two-argument function.
 * invoke builds a fresh instance through create, which stores the argument in state, and then runs
 * invokeSuspend on that instance. Each call therefore tests only its own argument, and the
 * receiving instance keeps no state between calls.
 */
package agent.state;

import kotlin.Unit;

import kotlin.ResultKt;

import app.assistant3.ActionCallback;
import app.assistant3.LunaState;

public final class AgentStateFilter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object state;

    public AgentStateFilter(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        AgentStateFilter agentStateFilter = new AgentStateFilter(2, continuation);
        agentStateFilter.state = obj;
        return agentStateFilter;
    }

    @Override
    public final Object invoke(Object lunaState, Object continuation) {
        // The first argument is cast to LunaState here, so a value of any other type fails with
        // ClassCastException before the test runs.
        return ((AgentStateFilter) create((LunaState) lunaState, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if obj holds a failed result; otherwise obj plays no part in the answer.
        ResultKt.throwOnFailure(obj);
        return Boolean.valueOf(this.state instanceof ActionCallback);
    }
}
