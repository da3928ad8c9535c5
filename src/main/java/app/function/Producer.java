package app.function;

import kotlin.Function;

/**
 * Adds no members on top of those it extends from Function.
 */
public abstract interface Producer  extends Function<Object>  {
}
