/*
 * Stateless ConnectionError with one shared INSTANCE. equals accepts any DisconnectedError, so
 * even a second instance compares equal, and the fixed hashCode stays consistent with that.
 */
package headphone.playback;

public final class DisconnectedError implements ConnectionError {
    public static final DisconnectedError INSTANCE = new DisconnectedError();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisconnectedError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 641443739;
    }

    @Override
    public final String toString() {
        return "DisconnectedError";
    }
}
