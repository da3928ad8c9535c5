package headphone.playback;

/**
 * A failed load of the experience library that the no-internet screen treats as "still failing":
 * when its retry ends in this error, the screen leaves its loading state and stays open.
 * Shared instance, like DisconnectedError.
 */
public final class GainCoroutine implements ConnectionError {
    public static final GainCoroutine INSTANCE = new GainCoroutine();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof GainCoroutine;
    }

    @Override
    public final int hashCode() {
        return 1357829011;
    }

    @Override
    public final String toString() {
        return "GainCoroutine";
    }
}
