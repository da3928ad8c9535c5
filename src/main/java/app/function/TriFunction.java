package app.function;

import kotlin.Function;

public abstract interface TriFunction extends Function<Object> {
    /**
     * Three untyped arguments and an Object result, so callers must cast.
     */
    public abstract Object invoke(Object obj1, Object obj2, Object obj3);
}
