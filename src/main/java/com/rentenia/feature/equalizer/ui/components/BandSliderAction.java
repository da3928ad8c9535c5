package com.rentenia.feature.equalizer.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.function.Supplier;

/**
 * Drag end or cancel callback that takes no arguments and passes onValueChange to the drag
 * handler.
 */
public final class BandSliderAction implements Supplier {

    // Selects which drag callback this instance forwards to.
    public final int selector;

    public final Function1 onValueChange;

    public BandSliderAction(int selector, Function1 onValueChange) {
        this.selector = selector;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            // BandSliderLayout's onDragEnd and onDragCancel are both { isEditing(false) }; the captured
            // function is that isEditing.
            case 0:
                this.onValueChange.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            // Every selector except 0 is treated as drag cancel.
            default:
                this.onValueChange.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
