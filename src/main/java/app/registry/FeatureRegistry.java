package app.registry;

import app.media3.FeatureHost;

/**
 * The process-wide feature host the crusher screens read their feature state through
 * ({@code host.requireSettings()} for the crusher component, {@code host.getCrusherModule()} for the
 * crusher holder). Kind 3 is the crusher host, as {@code CrusherHolder.lock}.
 */
public final class FeatureRegistry {
    public static final FeatureHost host = new FeatureHost(3);

    private FeatureRegistry() {
    }
}
