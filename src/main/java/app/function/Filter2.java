package app.function;

import kotlin.Function;

/**
 * Declares no methods; implementers answer only to Function's members.
 */
public abstract interface Filter2 extends Function<Object>  {
}
