package app.function;

import kotlin.Function;

/**
 * Declares nothing itself; its whole contract is the one inherited from Function.
 */
public abstract interface Observer extends Function<Object> {}
