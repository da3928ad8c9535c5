package agent.state;

import Zu.A_2;

import androidx.room.b0_2;

import app.assistant3.ActionCallback;
import app.assistant3.LunaState;

public final class AgentStateFilter extends gv.h_2 implements ov.m_2 {
    public Object state;

    public AgentStateFilter(int arity, ev.c_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final ev.c_2 create(Object obj, ev.c_2 continuation) {
        // Every call gets a fresh instance, built with arity 2, that carries the incoming state.
        AgentStateFilter agentStateFilter = new AgentStateFilter(2, continuation);
        agentStateFilter.state = obj;
        return agentStateFilter;
    }

    @Override
    public final Object invoke(Object lunaState, Object continuation) {
        return ((AgentStateFilter) create((LunaState) lunaState, (ev.c_2) continuation)).invokeSuspend(A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        fv.a_2 coroutineSingletons = fv.a_2.COROUTINE_SUSPENDED;
        b0_2.H(obj);
        // True only for an ActionCallback state; any other LunaState, or null, gives false.
        return Boolean.valueOf(this.state instanceof ActionCallback);
    }
}
