/*
 * Supplies one fixed value, given at construction, on every get. of and create reject null, while
 * ofNullable and createNullable turn null into the shared NULL_FACTORY.
 */
package di.core;

import dagger.Lazy;

import dagger.internal.Preconditions;

public final class InstanceFactory<T> implements Supplier<T>, Lazy<T> {
    public static final InstanceFactory NULL_FACTORY = new InstanceFactory(null);
    public final T value;

    public InstanceFactory(T obj) {
        this.value = obj;
    }

    public static <T> InstanceFactory<T> create(T obj) {
        return of(obj);
    }

    public static <T> InstanceFactory<T> createNullable(T obj) {
        return ofNullable(obj);
    }

    public static <T> InstanceFactory<T> of(T obj) {
        Preconditions.checkNotNull(obj, "instance cannot be null");
        return new InstanceFactory<T>(obj);
    }

    public static <T> InstanceFactory<T> ofNullable(T obj) {
        // Null always maps to the one shared instance, so no new object is built for it.
        return obj == null ? (InstanceFactory<T>) NULL_FACTORY : new InstanceFactory<T>(obj);
    }

    @Override
    public final T get() {
        return this.value;
    }
}
