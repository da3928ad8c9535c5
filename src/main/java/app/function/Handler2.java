package app.function;

import kotlin.Function;

/**
 * Empty body, so everything an implementer provides comes from Function.
 */
public abstract interface Handler2  extends Function<Object>  {
}
