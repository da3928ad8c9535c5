/*
 * Wraps a supplier so its value is computed at most once and then reused. get reads the volatile
 * field without a lock and synchronizes only while the sentinel is still present. lazy returns a
 * supplier that is already a Lazy unchanged, and doubleCheck does the same for an existing
 * DoubleCheck.
 */
package di.core;

import dagger.Lazy;

import java.util.Objects;

public final class DoubleCheck<T> implements Supplier<T>, Lazy<T> {
    /**
     * A private sentinel distinct from every real value, including null, so a null result is
     * cached too.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Supplier delegate;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheck(Supplier supplier) {
        this.delegate = supplier;
    }

    public static <T> Lazy<T> lazy(Supplier<T> supplier) {
        if (supplier instanceof Lazy) {
            return (Lazy<T>) supplier;
        }
        return new DoubleCheck<T>(Objects.requireNonNull(supplier));
    }

    public static <T> Supplier<T> provider(Supplier<T> supplier) {
        return doubleCheck(supplier);
    }

    public static <T> Supplier<T> doubleCheck(Supplier<T> supplier) {
        supplier.getClass();
        // A supplier that is already a DoubleCheck is returned as-is, so wrapping twice adds no
        // second cache.
        return supplier instanceof DoubleCheck ? supplier : new DoubleCheck<T>(supplier);
    }

    @Override
    public final T get() {
        Object obj = this.instance;
        Object obj2 = UNINITIALIZED;
        if (obj == obj2) {
            synchronized (this) {
                obj = this.instance;
                if (obj == obj2) {
                    obj = this.delegate.get();
                    Object obj3 = this.instance;
                    // If the delegate re-entered get on this thread and stored a value, a
                    // differing result throws; an identical one is accepted.
                    if (obj3 != obj2 && obj3 != obj) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj3 + " & " + obj + ". This is likely due to a circular dependency.");
                    }
                    this.instance = obj;
                    // Releasing the delegate lets it be collected once the value is cached.
                    this.delegate = null;
                }
            }
        }
        return (T) obj;
    }

    /**
     * The form the touch-control locator (app.devices.DeviceServiceLocator) calls: a kotlin.Lazy
     * over a factory function, computed once under a lock, as {@link #get} does.
     */
    public static <T> kotlin.Lazy<T> lazy(kotlin.jvm.functions.Function0<? extends T> factory) {
        return kotlin.LazyKt.lazy(factory);
    }
}
