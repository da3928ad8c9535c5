package app.function;

import core.Carrier;

/**
 * Contributes no members beyond those inherited from the Carrier interface.
 */
public abstract interface Transformer extends Carrier {}
