package app.function;

import kotlin.Function;

public abstract interface Supplier extends Function<Object>
{
    /**
     * Takes no arguments and returns an untyped Object that callers must cast.
     */
    public abstract Object invoke();
}
