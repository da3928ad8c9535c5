/*
 * Continuation for PlaybackRepository.fetchStreamableTrack. On resume it stores the result, sets
 * the sign bit of label, and calls fetchStreamableTrack again with null and itself, returning
 * whatever that call returns. An InvalidSessionTokenException thrown there leaves invokeSuspend
 * unwrapped through the rethrow helper.
 */
package quaridex.data;

import com.rentenia.feature.quaridex.domain.model.exception.InvalidSessionTokenException;

public final class SessionTokenContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final PlaybackRepository this$0;

    public SessionTokenContinuation(PlaybackRepository repository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the continuation as resumed.
        label |= 0x80000000;
        try {
            return this$0.fetchStreamableTrack(null, this);
        } catch (InvalidSessionTokenException e) {
            throw SessionTokenContinuation.<RuntimeException>rethrow(e);
        }
    }

    /** Throws t unchanged: the override may declare no checked exception. */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable t) throws E {
        throw (E) t;
    }
}
