package app.plugins;

public final class DefaultEqualizerHolder implements ManifestRequest {

    /**
     * Holds no state, so this single shared instance serves every caller.
     */
    public static final DefaultEqualizerHolder INSTANCE = new DefaultEqualizerHolder();
}
