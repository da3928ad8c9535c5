package app.function;

import core.Carrier;

/**
 * Declares no methods; implementers answer only to Carrier's members.
 */
public abstract interface Filter2 extends Carrier  {
}
