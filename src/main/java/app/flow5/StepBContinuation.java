/*
 * Resume frame for ModeStateCollector.emitModeState: it stores the resumed value in result and
 * re-enters emitModeState with itself.
 */
package app.flow5;

public final class StepBContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final ModeStateCollector owner;
    public int label;

    public StepBContinuation(ModeStateCollector $owner, kotlin.coroutines.jvm.internal.ContinuationImpl $completion) {
        super($completion);
        this.owner = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Under the Kotlin coroutine convention the sign bit marks this frame as being resumed
        // rather than new.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emitModeState(this);
    }
}
