package headphone.playback;

/**
 * The state of the experience repository that the app-state watch (app.appstate.AppStateReactor)
 * collects once the headset is connected: the phase of the experience running on the headset. The
 * watch puts it into the app state's experience field (app.appstate.RepositoryStateUpdate).
 */
public final class AppState {

    public final PlaybackPhase phase;

    public AppState(PlaybackPhase phase) {
        this.phase = phase;
    }

    public final PlaybackPhase getPhase() {
        return phase;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof AppState && java.util.Objects.equals(phase, ((AppState) other).phase));
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(phase);
    }

    @Override
    public String toString() {
        return "AppState(phase=" + phase + ")";
    }
}
