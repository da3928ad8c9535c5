package di.core;

/**
 * A supplier whose value is bound after it is handed out (so that two bindings can name each other):
 * {@link #delegate} is null until its owner sets it, and get returns what it holds.
 */
public final class DelegateFactory<T> implements Supplier<T> {
    public volatile Object delegate;

    public DelegateFactory() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object value = this.delegate;
        if (value == null) {
            throw new IllegalStateException("The delegate is not bound yet");
        }
        return (T) value;
    }
}
