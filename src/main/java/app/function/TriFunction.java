package app.function;

import core.Carrier;

public abstract interface TriFunction extends Carrier {
    /**
     * Three untyped arguments and an Object result, so callers must cast.
     */
    public abstract Object invoke(Object obj1, Object obj2, Object obj3);
}
