package app.function;

import kotlin.Function;

/**
 * No own members, so an implementer satisfies Function and nothing more.
 */
public abstract interface Router extends Function<Object> {}
