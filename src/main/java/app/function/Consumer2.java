package app.function;

import kotlin.Function;

/**
 * Has no declarations, so implementing Function's members is sufficient.
 */
public abstract interface Consumer2 extends Function<Object> {}
