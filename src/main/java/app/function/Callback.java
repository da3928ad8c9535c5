package app.function;

import core.Carrier;

/**
 * Declares no members of its own beyond those inherited from Carrier.
 */
public abstract interface Callback extends Carrier {}
