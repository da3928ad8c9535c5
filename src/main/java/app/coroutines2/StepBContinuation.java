/*
 * Holds the state of TestFlowEvent.stepB between suspensions: label records where to resume,
 * result holds the value passed in on resumption, and L$0 and L$1 keep the event and its metadata
 * across the suspension.
 */
package app.coroutines2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import events2.PlaybackMetadata;

public final class StepBContinuation extends ContinuationImpl {
    public final TestFlowEvent this$0;
    
    public Object result;
    
    public int label;
    
    public TestFlowEvent L$0;

    public PlaybackMetadata L$1;

    public StepBContinuation(TestFlowEvent this$0, Continuation completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // the sign bit marks this call as a resumption
        label = label | Integer.MIN_VALUE;
        // Re-enters stepB with this object as its continuation.
        return this$0.stepB(null, this);
    }
}
