/*
 * Continuation used when ModeStateCollector.resolveModeState suspends: on resume it saves the
 * resumed value in input and calls resolveModeState again with itself.
 */
package app.flow5;

public final class StepAContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public Object input;
    public final ModeStateCollector owner;
    public int label;

    public StepAContinuation(ModeStateCollector $owner, kotlin.coroutines.jvm.internal.ContinuationImpl $completion) {
        super($completion);
        this.owner = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.input = $result;
        // Sets the sign bit, the Kotlin coroutine flag telling the re-entered function to reuse
        // this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveModeState(this);
    }
}
