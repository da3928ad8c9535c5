package app.function;

import kotlin.Function;

/**
 * Declares no members of its own beyond those inherited from Function.
 */
public abstract interface Callback extends Function<Object> {}
