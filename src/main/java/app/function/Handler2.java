package app.function;

import core.Carrier;

/**
 * Empty body, so everything an implementer provides comes from Carrier.
 */
public abstract interface Handler2  extends Carrier  {
}
