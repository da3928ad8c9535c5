package com.rentenia.sdk.android.api.internal;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Applies the captured Kotlin function as an Rx function or bi-function.
public final class SideToneCallDispatcher implements Function, BiFunction {
    /**
     * A Function1 for apply(Object) and a Function2 for apply(Object, Object); a mismatch only
     * surfaces as ClassCastException when it runs.
     */
    public final kotlin.Function source;
    public final int selector;

    /**
     * Both fields are final, so an instance keeps one route for its whole lifetime; a different
     * route needs a new dispatcher.
     */
    public SideToneCallDispatcher(kotlin.Function carrier, int i) {
        selector = i;
        source = carrier;
    }

    @Override
    public final Object apply(Object obj) {
        // Every kind is the bridge that Kotlin writes where a function value is passed as an Rx
        // function (a static x$lambda$N($tmp0, p0) that returns $tmp0.invoke(p0)), so each
        // selector applies the captured function itself.
        return ((Function1) source).invoke(obj);
    }

    /**
     * The same bridge for a two-argument function: as a BiFunction the carrier must be a
     * Function2, whatever the selector.
     */
    @Override
    public final Object apply(Object obj, Object obj2) {
        return ((Function2) source).invoke(obj, obj2);
    }
}
