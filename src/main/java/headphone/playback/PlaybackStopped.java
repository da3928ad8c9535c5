package headphone.playback;

/**
 * A failed load of the experience library after which the no-internet screen does not stay:
 * when its retry ends in this error, the screen leaves its loading state and closes.
 * Shared instance, like DisconnectedError.
 */
public final class PlaybackStopped implements ConnectionError {
    public static final PlaybackStopped INSTANCE = new PlaybackStopped();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof PlaybackStopped;
    }

    @Override
    public final int hashCode() {
        return 1993204117;
    }

    @Override
    public final String toString() {
        return "PlaybackStopped";
    }
}
