package app.function;

import core.Carrier;

public abstract interface Supplier extends Carrier
{
    /**
     * Takes no arguments and returns an untyped Object that callers must cast.
     */
    public abstract Object invoke();
}
