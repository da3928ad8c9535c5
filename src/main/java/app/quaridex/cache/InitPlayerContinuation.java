/*
 * Holds the resumption state for the static MediaStateHolder.initPlayer, with a StreamableTrack
 * slot named config; invokeSuspend saves the delivered result, flags resumption and calls
 * initPlayer again with the owner, null and this continuation.
 */
package app.quaridex.cache;

import app.streaming.StreamableTrack;

public final class InitPlayerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public StreamableTrack config;
    public Object result;
    public int labelBits;
    public final MediaStateHolder owner;

    public InitPlayerContinuation(MediaStateHolder owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption of the suspended method
        this.labelBits |= Integer.MIN_VALUE;
        return MediaStateHolder.initPlayer(owner, null, this);
    }
}
