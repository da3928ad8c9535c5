/*
 * Common provider type for this package; it adds nothing to Provider.
 */
package di.core;

import javax.inject.Provider;

public interface Supplier<T> extends Provider<T> {
}
