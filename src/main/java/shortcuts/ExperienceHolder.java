package shortcuts;

import app.flow2.FlowUtils;
import flow.ValueFlow;
import app.media3.FeatureHost;
import app.shortcuts.inject.ShortcutsComponent;

public final class ExperienceHolder {
    /**
     * volatile so that clearing it in release is seen by other threads.
     */
    public static volatile ExperienceHolder instance;
    public static final FeatureHost repository = new FeatureHost(29);
    /**
     * Starts false. init sets it true, and release sets it back to false.
     */
    public static final ValueFlow initialized = FlowUtils.stateFlow(Boolean.FALSE);
    public ShortcutsComponent session;
}
