/*
 * Holds the state of a suspended updateSessionState call on MediaSessionRepository, with a slot
 * for a MediaSessionCompat.
 */
package app.playback.session;

import android.support.v4.media.session.MediaSessionCompat;

public final class SessionTokenContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final MediaSessionRepository owner;

    public Object result;
    public int label;

    public MediaSessionCompat sessionToken;

    public SessionTokenContinuation(final MediaSessionRepository owner, final kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null for both leading arguments, so state needed after resuming has to
        // come from somewhere else, such as this continuation's fields.
        final Object delegate = this.owner.updateSessionState(null, null, this);
        return delegate;
    }
}
