/*
 * Stores the arguments of a band-slider composable so it can be invoked later with a Composer and
 * an Integer. Selector 0 routes to BandSliderLayoutKt.bandSliderLayoutContent and returns its
 * result; any other selector routes to Collections2.sliderContent and returns Unit.INSTANCE. The
 * two Carrier fields are cast to Function1 on the first path and to Supplier on the second, so
 * what they hold must match the selector chosen at construction.
 */
package com.rentenia.feature.equalizer.ui.components;

import app.core.Carrier;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.function.BiFunction;
import app.function.Supplier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.slider.Collections2;

public final class BandSliderContent implements BiFunction {

    // Selects which slider composable this instance renders.
    public final int selector;

    public final Modifier modifier;

    public final int index;

    public final int count;

    /**
     * Typed as Carrier so one field can hold either callback shape; a value that does not fit the
     * cast its selector requires throws ClassCastException only when invoke runs, not at
     * construction.
     */
    public final Carrier onValueChange;

    public final Carrier onValueChangeFinished;

    public final int changed;

    public final int changed1;

    public BandSliderContent(
        Modifier modifier,
        int index,
        int count,
        Carrier onValueChange,
        Carrier onValueChangeFinished,
        int changed,
        int changed1,
        int selector
    ) {
        this.selector = selector;
        this.modifier = modifier;
        this.index = index;
        this.count = count;
        this.onValueChange = onValueChange;
        this.onValueChangeFinished = onValueChangeFinished;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object q, Object r) {
        switch (this.selector) {
            case 0:
                // On this path changed and changed1 are passed as captured and the incoming
                // Integer r is handed through as the last argument, without the OR with 1.
                return BandSliderLayoutKt.bandSliderLayoutContent(
                    this.modifier,
                    this.index,
                    this.count,
                    (Function1)this.onValueChange,
                    (Function1)this.onValueChangeFinished,
                    this.changed,
                    this.changed1,
                    (Composer)q,
                    (Integer)r
                );
            default:
                // Here changed is ORed with 1 and run through updateChangedFlags, for example 4
                // becomes 5, while changed1 goes through unchanged and r is not used; note that
                // the Composer comes before the flags in this argument order.
                Collections2.sliderContent(
                    this.modifier,
                    this.index,
                    this.count,
                    (Supplier)this.onValueChange,
                    (Supplier)this.onValueChangeFinished,
                    (Composer)q,
                    RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                    this.changed1
                );
                
                return Unit.INSTANCE;
        }
    }
}
