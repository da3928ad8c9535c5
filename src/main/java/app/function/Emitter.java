package app.function;

import core.Carrier;

/**
 * Declares nothing itself; all members come from Carrier.
 */
public abstract interface Emitter  extends Carrier  {
}
