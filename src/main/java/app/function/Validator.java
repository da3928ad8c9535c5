package app.function;

import core.Carrier;

/**
 * No methods of its own; only Carrier's members must be implemented.
 */
public abstract interface Validator extends Carrier {}
