/*
 * Continuation that re-enters AssistantFeature.init after a suspension. invokeSuspend keeps the
 * resumed value in result, sets the sign bit of label, and calls init again with a null first
 * argument and this continuation.
 */
package app.assistant;

public final class InitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final AssistantFeature feature;
    public int label;
    public Object result;

    public InitContinuation(AssistantFeature assistantFeature, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.feature = assistantFeature;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells init that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.feature.init(null, this);
    }
}
