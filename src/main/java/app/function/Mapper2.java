package app.function;

import kotlin.Function;

/**
 * Empty interface; any contract it carries is inherited from Function.
 */
public abstract interface Mapper2   extends Function<Object> {
}
