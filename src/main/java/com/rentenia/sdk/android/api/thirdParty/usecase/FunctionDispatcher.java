package com.rentenia.sdk.android.api.thirdParty.usecase;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * One class serves as both a mapper and a predicate; the selector given at construction picks the
 * target, so each number must stay tied to its call site.
 */
public final class FunctionDispatcher implements Function, Predicate {
    public final int selector;
    public final Function1 function;

    /**
     * The selector is fixed for the object's lifetime, so a different operation needs a new
     * dispatcher rather than a reused instance.
     */
    public FunctionDispatcher(int i, Function1 function1) {
        this.selector = i;
        this.function = function1;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public Object apply(Object p0) {
        // Every kind is the bridge that Kotlin writes where a function value is passed as an Rx
        // function (a static x$lambda$N($tmp0, p0) that returns $tmp0.invoke(p0)), so each
        // selector applies the captured function itself.
        return this.function.invoke(p0);
    }

    @Override // io.reactivex.rxjava3.functions.Predicate
    public boolean test(Object p0) {
        // Same bridge for the predicates: the captured function returns the Boolean.
        return (Boolean) this.function.invoke(p0);
    }
}
