/*
 * Saved state for a suspended countUnreadAfter on an UnreadCounter, keeping a LocalDateTime and
 * the last resumed value. Resuming calls countUnreadAfter with two null arguments and this object.
 */
package agent.state;

import java.time.LocalDateTime;

public final class TimestampContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int savedIndex;
    public LocalDateTime timestamp;
    public final UnreadCounter this$0;

    public TimestampContinuation(UnreadCounter unreadCounter, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = unreadCounter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of savedIndex; its lower 31 bits stay as they were.
        this.savedIndex |= Integer.MIN_VALUE;
        return this.this$0.countUnreadAfter(null, null, this);
    }
}
