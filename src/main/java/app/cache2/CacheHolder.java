/*
 * Exposes one static SharedCache, created once at class load.
 */
package app.cache2;

public abstract class CacheHolder {
    public static final SharedCache cache = new SharedCache(16);
}
