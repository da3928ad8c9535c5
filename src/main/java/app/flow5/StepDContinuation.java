/*
 * Resume frame for ModeStateCollector.emitStateOnce; besides the resumed value it carries a
 * ConnectionState2 session field across the suspension.
 */
package app.flow5;

import presets.ConnectionState2;

public final class StepDContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ConnectionState2 session;
    public Object result;
    public final ModeStateCollector owner;
    public int label;

    public StepDContinuation(ModeStateCollector $owner, kotlin.coroutines.jvm.internal.ContinuationImpl $completion) {
        super($completion);
        this.owner = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks this frame as resumed, and emitStateOnce is then re-entered with it.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emitStateOnce(this);
    }
}
