package di.core;

import inject.Provider;

/**
 * Common type for the factories in this package, adding nothing to Provider.
 */
public interface Supplier extends Provider {
}
