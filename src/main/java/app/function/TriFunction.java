/*
 * Three-argument function type whose invoke redeclares Kotlin's Function3 method with typed
 * parameters.
 */
package app.function;

import kotlin.jvm.functions.Function3;

public abstract interface TriFunction<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
    public abstract R invoke(P1 obj1, P2 obj2, P3 obj3);
}
