package di.core;

import api.ApiProvider;

import checks.Preconditions;

public final class InstanceFactory implements Supplier, ApiProvider {
    /**
     * Shared instance for null values, handed out by ofNullable.
     */
    public static final InstanceFactory NULL_FACTORY = new InstanceFactory(null);
    public final Object value;

    public InstanceFactory(Object obj) {
        this.value = obj;
    }

    public static InstanceFactory of(Object obj) {
        // of rejects null; callers with a possibly null value use ofNullable.
        Preconditions.checkNotNull(obj, "instance cannot be null");
        return new InstanceFactory(obj);
    }

    public static InstanceFactory ofNullable(Object obj) {
        return obj == null ? NULL_FACTORY : new InstanceFactory(obj);
    }

    @Override
    public final Object get() {
        return this.value;
    }
}
