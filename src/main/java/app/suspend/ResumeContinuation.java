/*
 * A suspension frame for TaggedDelegate.runSuspendedTask. It keeps the latest resume value and a
 * step counter, and on each resume it sets the sign bit of label and re-enters runSuspendedTask
 * with itself as the continuation.
 */
package app.suspend;

import app.dispatch3.TaggedDelegate;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final TaggedDelegate processor;

    public ResumeContinuation(final TaggedDelegate processor, ContinuationImpl completion) {
        super(completion);
        this.processor = processor;

    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        label |= 0x80000000;
        return processor.runSuspendedTask(this);
    }

}
