package app.function;

import core.Carrier;

/**
 * Adds no members on top of those it extends from Carrier.
 */
public abstract interface Producer  extends Carrier  {
}
