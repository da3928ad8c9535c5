package com.rentenia.feature.equalizer.ui.components;

import kotlin.Unit;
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
            // BandSliderLayout's Offset callbacks that capture only isEditing (the captured function):
            // onTap = { isEditing(false) }; onLongPress and onDragStart = { isEditing(true) }
            // (selector 1 is onLongPress by elimination). The Offset is not read.
            case 0:
                this.onValueChange.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.onValueChange.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            // Selectors other than 0 and 1 are treated as drag start.
            default:
                this.onValueChange.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
