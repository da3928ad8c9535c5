package agent.state;

public final class HandleMuteContinuation extends gv.c_2 {
    public int savedInt;
    public Object result;
    public int savedIndex;
    public final AgentManager owner;

    public HandleMuteContinuation(AgentManager agentManager, gv.c_2 continuation) {
        super(continuation);
        this.owner = agentManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of savedIndex, keeps its low bits, and re-enters handleMute with null
        // and this object.
        this.savedIndex |= Integer.MIN_VALUE;
        return this.owner.handleMute(null, this);
    }
}
