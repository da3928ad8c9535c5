package headphone.playback;

/** Why a headphone connection failed or ended. */
public interface ConnectionError {
}
