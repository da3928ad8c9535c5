package app.quaridex.cache;

import com.rentenia.feature.quaridex.domain.model.exception.InvalidSessionTokenException;
import com.rentenia.feature.quaridex.domain.model.exception.NoSongAvailableException;

import java.io.IOException;

/**
 * Resume state for StreamingRepository.fetchStreamUrl.
 */
public final class SongLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int labelBits;
    public final StreamingRepository owner;

    public SongLoadContinuation(StreamingRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * The throws clause matches what resuming fetchStreamUrl can raise, so session, missing-song
     * and I/O failures reach the caller.
     */
    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption of the suspended method
        this.labelBits |= Integer.MIN_VALUE;
        // Kotlin's invokeSuspend declares no checked exceptions: the repository's pass through unchanged.
        try {
            return owner.fetchStreamUrl(null, null, this);
        } catch (Exception e) {
            throw SessionCheckContinuation.<RuntimeException>rethrow(e);
        }
    }
}
