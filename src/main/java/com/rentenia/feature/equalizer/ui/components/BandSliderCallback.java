package com.rentenia.feature.equalizer.ui.components;

import app.geometry.Offset;

import kotlin.jvm.functions.Function1;

/**
 * Pointer gesture callback. The selector picks tap, double tap or drag start, and each gets the
 * same onValueChange plus the Offset argument.
 */
public final class BandSliderCallback implements Function1 {

    // Selects which gesture callback this instance forwards to.
    public final int selector;

    public final Function1 onValueChange;

    public BandSliderCallback(int selector, Function1 onValueChange) {
        this.selector = selector;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object offset) {
        switch (this.selector) {
            case 0:
                return BandSliderLayoutKt$BandSliderLayout$1$1.onTap(this.onValueChange, (Offset)offset);
            case 1:
                return BandSliderLayoutKt$BandSliderLayout$1$1.onDoubleTap(this.onValueChange, (Offset)offset);
            // Selectors other than 0 and 1 are treated as drag start.
            default:
                return BandSliderLayoutKt$BandSliderLayout$2$1.onDragStart(this.onValueChange, (Offset)offset);
        }
    }
}
