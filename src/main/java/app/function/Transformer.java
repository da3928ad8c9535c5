package app.function;

import kotlin.Function;

/**
 * Contributes no members beyond those inherited from the Function interface.
 */
public abstract interface Transformer extends Function<Object> {}
