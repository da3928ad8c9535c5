/*
 * Supplier that builds a new PluginApiFactory on each get() from the map held by the
 * ConstantMapProvider and a map freshly obtained from the MapFactory.
 */
package app.device6;

import di.core.ConstantMapProvider;
import di.core.MapFactory;
import di.core.Supplier;

import java.util.Map;

public final class MapProvider implements Supplier {
    public final ConstantMapProvider instanceProvider;
    public final MapFactory mapFactory;

    public MapProvider(ConstantMapProvider constantMapProvider, MapFactory mapFactory) {
        this.instanceProvider = constantMapProvider;
        this.mapFactory = mapFactory;
    }

    @Override
    public final Object get() {
        return new PluginApiFactory((Map) this.instanceProvider.map, (Map) this.mapFactory.get());
    }
}
