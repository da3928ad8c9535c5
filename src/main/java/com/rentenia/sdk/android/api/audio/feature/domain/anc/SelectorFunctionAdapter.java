package com.rentenia.sdk.android.api.audio.feature.domain.anc;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Dispatches a mapping call, chosen by selector, to the matching data source function.
 */
public final class SelectorFunctionAdapter implements Function, Predicate {
    /**
     * Fixed at construction; apply() and test() run the same bridge whatever it is.
     */
    public final int selector;

    /**
     * The captured function that apply() and test() invoke.
     */
    public final kotlin.jvm.functions.Function1 function;

    /**
     * Stores both values without checks; any selector is accepted here and only matters when
     * apply() runs.
     */
    public SelectorFunctionAdapter(int selector, Function1 function) {
        this.selector = selector;
        this.function = function;
    }

    @Override
    public Object apply(Object state) {
        // Every kind is the bridge that Kotlin writes where a function value is passed as an Rx
        // function (a static x$lambda$N($tmp0, p0) that returns $tmp0.invoke(p0)), so each
        // selector applies the captured function itself.
        return function.invoke(state);
    }

    @Override
    public boolean test(Object param) {
        // Same bridge for the predicate: the captured function returns the Boolean.
        return (Boolean) function.invoke(param);
    }
}
