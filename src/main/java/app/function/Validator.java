package app.function;

import kotlin.Function;

/**
 * No methods of its own; only Function's members must be implemented.
 */
public abstract interface Validator extends Function<Object> {}
