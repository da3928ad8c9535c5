package app.purchase3;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;


import peldevex.PeldeVexProperties;


import app.preset.PanelControlActions;
import app.transport.dispatch.PeldeVexComponent;

/**
 * Static state shared by all callers. purchased starts as false.
 */
public final class PurchaseStateHolder {
    public static final AppRegistry mutex = new AppRegistry(26);
    /** The same registry, read where the caller wants the configuration (requireConfig()). */
    public static final AppRegistry configHolder = mutex;
    public static final MutableStateFlow<Boolean> purchased = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /** The personal-sound experience's registry (holder, component, UI). */
    public static final PeldeVexRegistry registry = new PeldeVexRegistry();
    /** Set by PeldeVexExperience.init, cleared by release. */
    public static final MutableStateFlow<Boolean> initialized = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /**
     * Volatile so a reference written by one thread is seen by the others. The other fields are
     * plain.
     */
    public static volatile PurchaseStateHolder instance = null;
    public static PeldeVexProperties client = null;
    public ServiceContainer api = null;
    public PanelControlActions store = null;
    /** The headset's personal-sound capability, set by PeldeVexExperience.init: the engine [store] that the repository and the dialog drive. */
    public PanelControlActions getCapability() { return store; }
    public void setCapability(PanelControlActions capability) { store = capability; }
    /** The experience's component, made by the first PeldeVexExperience.init. */
    public PeldeVexComponent component = null;
}
