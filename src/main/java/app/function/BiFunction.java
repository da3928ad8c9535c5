package app.function;

import kotlin.Function;

public abstract interface BiFunction extends Function<Object> {
    /**
     * Two untyped arguments and an untyped result, so callers cast both ways.
     */
    public abstract Object invoke(Object obj1, Object obj2);
}
