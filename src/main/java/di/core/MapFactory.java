/*
 * On each get, builds a fresh read-only map by calling every stored supplier once, keeping the
 * source map's key order.
 */
package di.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MapFactory extends AbstractMapProvider {
    public static final int EMPTY_SIZE = 0;

    static {
        InstanceFactory.of(Collections.emptyMap());
    }

    public MapFactory(LinkedHashMap linkedHashMap) {
        super(linkedHashMap);
    }

    @Override
    public final Object get() {
        Map map = this.map;
        int size = map.size();
        // Same sizing rule as MapBuilder: 10 entries give (int)(10/0.75+1)=14.
        LinkedHashMap linkedHashMap = new LinkedHashMap(size < 3 ? size + 1 : size < 1073741824 ? (int) ((size / 0.75f) + 1.0f) : Integer.MAX_VALUE);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put(entry.getKey(), ((Supplier) entry.getValue()).get());
        }
        return Collections.unmodifiableMap(linkedHashMap);
    }
}
