package app.function;

import core.Carrier;

/**
 * No own members, so an implementer satisfies Carrier and nothing more.
 */
public abstract interface Router extends Carrier {}
