/*
 * Holds the state of a suspended loadMetadata call on MediaSessionRepository, with slots for a
 * playback state and two metadata builders.
 */
package app.playback.session;

import com.rentenia.feature.quaridex.webmodels.QuaridexShared;

public final class PlaybackUpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public QuaridexShared.PlaybackStatePush playbackState;
    public final MediaSessionRepository owner;

    public Object result;
    public int label;

    public android.support.v4.media.MediaMetadataCompat.Builder previousSession;
    public android.support.v4.media.MediaMetadataCompat.Builder currentSession;

    public PlaybackUpdateContinuation(final MediaSessionRepository owner, final kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null on re-entry, so the re-entered call gets no data from
        // them. Whatever it needs after resuming has to come from elsewhere, such as this object's
        // fields.
        final Object delegate = this.owner.loadMetadata(null, null, this);
        return delegate;
    }
}
