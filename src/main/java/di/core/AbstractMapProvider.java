/*
 * Base for suppliers backed by a map, held as a read-only view of the given map.
 */
package di.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AbstractMapProvider implements Supplier {
    public final Map map;

    public AbstractMapProvider(LinkedHashMap map) {
        // A view, not a copy: later writes to the passed map show through here.
        this.map = Collections.unmodifiableMap(map);
    }
}
