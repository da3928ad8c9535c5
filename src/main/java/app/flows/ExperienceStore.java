package app.flows;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.latency.LatencyController;
import app.media3.FeatureHost;
import app.device.services.ServiceContainer;

public final class ExperienceStore {

    /**
     * Volatile, so a newly written instance is visible to other threads.
     */
    public static volatile ExperienceStore instance;
    public static final FeatureHost lock = new FeatureHost(14);
    /**
     * Starts as FALSE until something sets it.
     */
    public static final MutableStateFlow purchased = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public ServiceContainer settings;
    public LatencyController cache;
}
