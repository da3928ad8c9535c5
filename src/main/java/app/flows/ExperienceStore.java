/*
 * Keeps process-wide state for experience checks: a volatile slot for a shared ExperienceStore, a
 * FeatureHost used as a lock, and a purchased StateFlow that starts at false. Each instance
 * carries settings and a latency controller, and latencyController hands back the controller only
 * after cache has been assigned.
 */
package app.flows;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.latency.LatencyController;
import app.media3.FeatureHost;
import app.device.services.ServiceContainer;

public final class ExperienceStore {

    public static volatile ExperienceStore instance;
    public static final FeatureHost lock = new FeatureHost(14);
    public static final MutableStateFlow purchased = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public ServiceContainer settings;
    public LatencyController cache;

    /** The stored latency controller; throws until one is set (as FeatureHost.requireEngine does). */
    public LatencyController latencyController() {
        LatencyController controller = cache;
        if (controller == null) {
            throw new IllegalStateException("Not initialized! Call initialize() first");
        }
        return controller;
    }
}
