package app.function;

import kotlin.Function;

/**
 * Declares nothing itself; all members come from Function.
 */
public abstract interface Emitter  extends Function<Object>  {
}
