package app.function;

import core.Carrier;

/**
 * Empty interface; any contract it carries is inherited from Carrier.
 */
public abstract interface Mapper2   extends Carrier {
}
