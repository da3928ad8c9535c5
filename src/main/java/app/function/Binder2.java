package app.function;

import core.Carrier;

/**
 * Empty interface body that adds nothing to Carrier's inherited members.
 */
public abstract interface Binder2  extends Carrier  {
}
