package app.function;

import core.Carrier;

/**
 * Declares nothing itself; its whole contract is the one inherited from Carrier.
 */
public abstract interface Observer extends Carrier {}
