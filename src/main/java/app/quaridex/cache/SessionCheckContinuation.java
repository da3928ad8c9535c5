package app.quaridex.cache;

import com.rentenia.feature.quaridex.domain.model.exception.InvalidSessionTokenException;

/**
 * Resume state for fetchStreamUrlById. An invalid session token raised on resumption propagates to
 * the caller.
 */
public final class SessionCheckContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int labelBits;
    public final StreamingRepository owner;

    public SessionCheckContinuation(StreamingRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption of the suspended method
        this.labelBits |= Integer.MIN_VALUE;
        // Kotlin's invokeSuspend declares no checked exceptions: the repository's pass through unchanged.
        try {
            return owner.fetchStreamUrlById(null, this);
        } catch (Exception e) {
            throw SessionCheckContinuation.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <E extends Exception> E rethrow(Exception e) throws E {
        throw (E) e;
    }
}
