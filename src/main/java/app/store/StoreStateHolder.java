package app.store;

import app.appkit2.ExperienceType;

/**
 * Holds one mutable ExperienceType, which is null until first assigned.
 */
public final class StoreStateHolder {
    public ExperienceType state;
}
