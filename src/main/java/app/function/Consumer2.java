package app.function;

import core.Carrier;

/**
 * Has no declarations, so implementing Carrier's members is sufficient.
 */
public abstract interface Consumer2 extends Carrier {}
