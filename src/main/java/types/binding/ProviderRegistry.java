package types.binding;

import cache.SimpleCache;

import factories.DefaultFactory;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import providers.Provider;
import providers.ProviderEntry;

public final class ProviderRegistry {

    public static final Provider defaultProvider;
    /**
     * Unlike defaultProvider, the cache and holder belong to each instance.
     */
    public final SimpleCache cache = new SimpleCache(0);
    public final AtomicReference holder = new AtomicReference<>();

    static {
        // The default provider uses Object for all three type slots and has one entry with an
        // empty list. It is created once at class load and shared by every registry.
        List list = Collections.emptyList();
        ProviderEntry entry = new ProviderEntry(Object.class, Object.class, Object.class, list, new DefaultFactory(0), null);
        defaultProvider = new Provider(Object.class, Object.class, Object.class, Collections.singletonList(entry), null);
    }
}
