package app.function;

import core.Carrier;

public abstract interface BiFunction extends Carrier {
    /**
     * Two untyped arguments and an untyped result, so callers cast both ways.
     */
    public abstract Object invoke(Object obj1, Object obj2);
}
