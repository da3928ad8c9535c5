package app.function;

import kotlin.Function;

/**
 * Adds no members; implementers need to satisfy only Function's contract.
 */
public abstract interface Listener extends Function<Object> {}
