/*
 * Collects class-keyed suppliers into an insertion-ordered map and rejects null suppliers.
 */
package di.core;

import dagger.internal.Preconditions;

import java.util.LinkedHashMap;

public final class MapBuilder {
    public final LinkedHashMap map;

    public MapBuilder(int i) {
        // Keeps entries under the 0.75 load factor: 2 gives 3, 6 gives (int)(6/0.75+1)=9, and 2^30
        // or more gives Integer.MAX_VALUE.
        this.map = new LinkedHashMap(i < 3 ? i + 1 : i < 1073741824 ? (int) ((i / 0.75f) + 1.0f) : Integer.MAX_VALUE);
    }

    public final void put(Class cls, Supplier supplier) {
        LinkedHashMap linkedHashMap = this.map;
        Preconditions.checkNotNull(supplier, "provider");
        linkedHashMap.put(cls, supplier);
    }
}
