package app.function;

import kotlin.Function;

public abstract interface QuadFunction  extends Function<Object> {
    /**
     * Named apply rather than invoke, unlike the two- and three-argument forms.
     */
    public abstract Object apply(Object obj1, Object obj2, Object obj3, Object obj4);
}
