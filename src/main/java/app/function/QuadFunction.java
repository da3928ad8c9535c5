package app.function;

import kotlin.jvm.functions.Function4;

public abstract interface QuadFunction<P1, P2, P3, P4, R>  extends Function4<P1, P2, P3, P4, R> {
    /**
     * Named apply rather than invoke, unlike the two- and three-argument forms; invoke forwards to it.
     */
    public abstract R apply(P1 obj1, P2 obj2, P3 obj3, P4 obj4);

    @Override
    default R invoke(P1 obj1, P2 obj2, P3 obj3, P4 obj4) {
        return apply(obj1, obj2, obj3, obj4);
    }
}
