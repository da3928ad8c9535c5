/*
 * Two-argument function type whose invoke redeclares Kotlin's Function2 method.
 */
package app.function;

import kotlin.jvm.functions.Function2;

public abstract interface BiFunction<P1, P2, R> extends Function2<P1, P2, R> {
    public abstract R invoke(P1 obj1, P2 obj2);
}
