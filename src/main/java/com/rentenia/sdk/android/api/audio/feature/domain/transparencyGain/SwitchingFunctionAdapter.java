package com.rentenia.sdk.android.api.audio.feature.domain.transparencyGain;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import kotlin.jvm.functions.Function1;

// Applies the captured Kotlin function as an Rx function or predicate.
public final class SwitchingFunctionAdapter implements Function, Predicate {
    /**
     * Fixed at construction; every selector runs the same bridge.
     */
    public final int selector;
    /**
     * The captured function that apply() and test() invoke.
     */
    public final Function1 target;

    public SwitchingFunctionAdapter(int elementSelector, Function1 targetReference) {
        this.selector = elementSelector;
        this.target = targetReference;
    }

    @Override
    public Object apply(Object obj) {
        // Every kind is the bridge that Kotlin writes where a function value is passed as an Rx
        // function (a static x$lambda$N($tmp0, p0) that returns $tmp0.invoke(p0)), so each
        // selector applies the captured function itself.
        return this.target.invoke(obj);
    }

    /**
     * Same bridge for the predicate: the captured function returns the Boolean.
     */
    @Override
    public boolean test(Object obj) {
        return (Boolean) this.target.invoke(obj);
    }
}
