// Stand-in for the hearing-test SDK's cache storage interface
// (io.mimi.sdk.core.internal.api.resolution.cache.CacheStorage), not in the tree and not served by
// a registry: one stored item, read and written through getItem/setItem (Kotlin sees `item`).
package io.mimi.sdk.core.internal.api.resolution.cache;

public interface CacheStorage<T> {
    T getItem();

    void setItem(T value);
}
