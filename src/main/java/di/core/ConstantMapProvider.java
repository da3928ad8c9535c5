package di.core;

import api.ApiProvider;

import java.util.LinkedHashMap;

public final class ConstantMapProvider extends AbstractMapProvider implements ApiProvider {
    public ConstantMapProvider(LinkedHashMap linkedHashMap) {
        super(linkedHashMap);
    }

    @Override
    public final Object get() {
        // Returns the same read-only map each time and never calls its values.
        return this.map;
    }
}
