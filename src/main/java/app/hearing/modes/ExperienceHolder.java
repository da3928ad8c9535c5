package app.hearing.modes;

import app.audiogain.AudioGainControl;
import app.flow2.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.wiring.ServiceContainer;
import app.setup.FeatureInitializer;
import app.device5.OutputModeFetcher;

public final class ExperienceHolder {

    /**
     * Volatile so that an instance published by one thread is seen by all threads.
     */
    public static volatile ExperienceHolder instance;
    public static final FeatureInitializer mutex = new FeatureInitializer(7);
    /**
     * Starts false and is shared by all instances.
     */
    public static final MutableStateFlow purchasedFlow = FlowUtils.mutableStateFlow(Boolean.FALSE);
    public ServiceContainer ioController;
    public AudioGainControl settingsStore;
    public OutputModeFetcher featureFlags;
}
