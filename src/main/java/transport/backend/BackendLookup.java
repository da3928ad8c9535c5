/*
 * Resolves a backend name to a DeliveryBackend, creating it at most once per lookup through the
 * factory that FactoryProvider gives for that name and reusing it afterwards. Checking, creating
 * and caching all happen under this object's lock, so concurrent first calls for one name build
 * one backend.
 */
package transport.backend;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

import factories.FactoryProvider;

public final class BackendLookup {
    public final HashMap backends;
    public final FactoryProvider factories;
    public final BackendFactoryConfig config;

    public BackendLookup(Context context, BackendFactoryConfig config) {
        FactoryProvider factoryProvider = new FactoryProvider(context);
        this.backends = new HashMap<>();
        this.factories = factoryProvider;
        this.config = config;
    }

    public final DeliveryBackend getBackend(String name) {
        DeliveryBackend backend;
        synchronized (this) {
            if (!this.backends.containsKey(name)) {
                CctBackendFactory factory = this.factories.getFactory(name);
                // With no factory for the name, getBackend returns null and caches nothing, so a
                // later call with that name asks the provider again.
                if (factory == null) {
                    return null;
                }
                BackendFactoryConfig config = this.config;
                DeliveryBackend created = factory.create(new BackendCreationInfo(config.context, config.primaryTimeSource, config.secondaryTimeSource, name));
                this.backends.put(name, created);
                return created;
            }
            backend = (DeliveryBackend)this.backends.get(name);
        }
        return backend;
    }
}
