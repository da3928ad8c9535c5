/*
 * No-argument function type whose invoke redeclares Kotlin's Function0 method returning R.
 */
package app.function;

import kotlin.jvm.functions.Function0;

public abstract interface Supplier<R> extends Function0<R>
{
    public abstract R invoke();
}
