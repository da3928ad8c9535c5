package com.rentenia.feature.equalizer.ui.components;

import app.input.PointerChange;
import app.input.PointerScope;

import kotlin.jvm.functions.Function1;

import app.function.BiFunction;

/**
 * Per-drag-event callback. It receives the pointer change and the drag amount, then passes them on
 * with the captured state, band index and commit callback.
 */
public final class BandSliderValueContent implements BiFunction {

    public final Function1 onValueChange;

    public final PointerScope sliderState;

    public final int index;

    public final Function1 onCommit;

    public BandSliderValueContent(Function1 onValueChange, PointerScope sliderState, int index, Function1 onCommit) {
        this.onValueChange = onValueChange;
        this.sliderState = sliderState;
        this.index = index;
        this.onCommit = onCommit;
    }

    @Override
    public final Object invoke(Object p, Object q) {
        // The casts require p to be a PointerChange and q a Float.
        return BandSliderLayoutKt$BandSliderLayout$2$1.onDrag(
            this.onValueChange,
            this.sliderState,
            this.index,
            this.onCommit,
            (PointerChange)p,
            (Float)q
        );
    }
}
