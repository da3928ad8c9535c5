package app.function;

import core.Carrier;

/**
 * Adds no members; implementers need to satisfy only Carrier's contract.
 */
public abstract interface Listener extends Carrier {}
