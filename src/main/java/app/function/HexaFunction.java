/*
 * Declares a six-argument apply over untyped objects, extending Kotlin's Function marker.
 */
package app.function;

import kotlin.Function;

public abstract interface HexaFunction  extends Function<Object> {
    public abstract Object apply(Object obj1, Object obj2, Object obj3, Object obj4, Object obj5 , Object obj6);
}
