package app.function;

import kotlin.Function;

/**
 * Empty body; implementing Function's members satisfies this interface entirely.
 */
public abstract interface Reducer extends Function<Object> {}
