package app.quaridex.cache;

import com.rentenia.feature.quaridex.domain.model.exception.InvalidSessionTokenException;
import com.rentenia.feature.quaridex.domain.model.exception.NoSongAvailableException;

import java.io.IOException;

/**
 * Resume state for fetchStreamUrlWithKey. Its invalid-session, missing-song and I/O exceptions
 * pass straight through invokeSuspend.
 */
public final class SongFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int labelBits;
    public final StreamingRepository owner;

    public SongFetchContinuation(StreamingRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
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
            return owner.fetchStreamUrlWithKey(null, null, this);
        } catch (Exception e) {
            throw SessionCheckContinuation.<RuntimeException>rethrow(e);
        }
    }
}
