package app.function;

import kotlin.Function;

/**
 * Empty interface body that adds nothing to Function's inherited members.
 */
public abstract interface Binder2  extends Function<Object>  {
}
