/*
 * Builds streaming playback and session objects for a DeviceConnector, chosen by kind. Kinds 0 and
 * 9 wrap the SessionTokenManager from sessionTokenManager's lazy value. Kinds 1 to 8 each wrap
 * what playbackManager() returns. Any other kind builds a StreamingRepository over
 * playbackRepository's value. Every call constructs a new object.
 */
package app.di11;

import kotlin.jvm.functions.Function0;
import app.quaridex.cache.StreamingRepository;
import app.streaming2.SessionTokenManager;
import app.streaming3.SessionTokenHolder;
import app.streaming3.StreamingPlaybackBox;
import app.streaming3.StreamingPlaybackDelegate;
import app.streaming3.StreamingPlaybackCarrier;
import app.streaming3.StreamingPlaybackHolder;
import app.streaming3.StreamingPlaybackProvider;
import app.streaming3.StreamingPlaybackRef;
import app.streaming3.StreamingPlaybackSource;
import app.streaming3.StreamingPlaybackWrapper;
import app.streaming3.StreamingSessionTokenHolder;
import quaridex.data.PlaybackRepository;

public final class ViewModelFactory implements Function0 {
    public final int kind;
    /**
     * Provides the three sources read below: the two lazy fields and the playbackManager method.
     */
    public final DeviceConnector owner;

    public ViewModelFactory(DeviceConnector connector, int i) {
        this.kind = i;
        this.owner = connector;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 9 read the same lazy value but wrap it in different holder classes.
                return new StreamingSessionTokenHolder((SessionTokenManager) this.owner.sessionTokenManager.getValue());
            case 1:
                // playbackManager() is called again on each invoke, not cached here.
                return new StreamingPlaybackProvider(this.owner.playbackManager());
            case 2:
                return new StreamingPlaybackWrapper(this.owner.playbackManager());
            case 3:
                return new StreamingPlaybackRef(this.owner.playbackManager());
            case 4:
                return new StreamingPlaybackDelegate(this.owner.playbackManager());
            case 5:
                return new StreamingPlaybackCarrier(this.owner.playbackManager());
            case 6:
                return new StreamingPlaybackHolder(this.owner.playbackManager());
            case 7:
                return new StreamingPlaybackBox(this.owner.playbackManager());
            case 8:
                return new StreamingPlaybackSource(this.owner.playbackManager());
            case 9:
                return new SessionTokenHolder((SessionTokenManager) this.owner.sessionTokenManager.getValue());
            // Covers kind 10 and any value outside 0 to 9, negative ones included.
            default:
                return new StreamingRepository((PlaybackRepository) this.owner.playbackRepository.getValue());
        }
    }
}
