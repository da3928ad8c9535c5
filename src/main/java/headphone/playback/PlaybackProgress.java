/*
 * Progress event that carries one int; two instances are equal when their progress values match.
 */
package headphone.playback;

public final class PlaybackProgress implements ProgressEvent {

    public final int progress;

    public PlaybackProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackProgress)) {
            return false;
        }
        PlaybackProgress other = (PlaybackProgress) obj;
        return progress == other.progress;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so progress 42 hashes to 42.
        return Integer.hashCode(progress);
    }

    @Override
    public final String toString() {
        // Prints as Progress(progress=5) for 5, not under the class name.
        return "Progress(progress=" + progress + ")";
    }
}
