package app.store;

import app.appkit2.ExperienceType;

/**
 * Holds one mutable ExperienceType, which is null until first assigned, and the panel action
 * waiting for the panel screen to resume (cleared once run).
 */
public final class StoreStateHolder {
    public ExperienceType state;
    public app.panelcontrol.PanelControlAction BinderPool;
}
