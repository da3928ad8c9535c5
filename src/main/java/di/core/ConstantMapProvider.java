/*
 * Returns the stored read-only map of suppliers itself on each get, without calling any of them.
 */
package di.core;

import dagger.Lazy;

import java.util.LinkedHashMap;

public final class ConstantMapProvider extends AbstractMapProvider implements Lazy {
    public ConstantMapProvider(LinkedHashMap linkedHashMap) {
        super(linkedHashMap);
    }

    @Override
    public final Object get() {
        return this.map;
    }
}
