/*
 * A supplier that, on each get, reads the map held in an InstanceFactory and the map built by a
 * MapFactory, then wraps both in a new PluginApiFactoryImpl; nothing is cached between calls.
 */
package app.galvozo;

import di.core.InstanceFactory;
import di.core.MapFactory;
import di.core.Supplier;

import java.util.Map;

public final class MapProvider implements Supplier {
    public final InstanceFactory firstSource;
    public final MapFactory secondSource;

    public MapProvider(InstanceFactory instanceFactory, MapFactory mapFactory) {
        this.firstSource = instanceFactory;
        this.secondSource = mapFactory;
    }

    @Override
    public final Object get() {
        Map firstMap = (Map) this.firstSource.value;
        // A source holding anything but a Map makes its cast throw ClassCastException.
        Map secondMap = (Map) this.secondSource.get();
        return new PluginApiFactoryImpl(firstMap, secondMap);
    }
}
