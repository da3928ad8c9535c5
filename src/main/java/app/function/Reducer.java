package app.function;

import core.Carrier;

/**
 * Empty body; implementing Carrier's members satisfies this interface entirely.
 */
public abstract interface Reducer extends Carrier {}
