package app.flows;

import app.flow2.FlowUtils;
import app.flow2.MutableStateFlow;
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
    public static final MutableStateFlow purchased = FlowUtils.stateFlow(Boolean.FALSE);
    public ServiceContainer settings;
    public LatencyController cache;
}
