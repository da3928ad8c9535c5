package com.rentenia.feature.equalizer.ui.components;

import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.jvm.functions.Function1;

import app.function.BiFunction;

/**
 * Per-drag-event callback. It receives the pointer change and the drag amount, then passes them on
 * with the captured state, band index and commit callback.
 */
public final class BandSliderValueContent implements BiFunction {

    public final Function1 onValueChange;

    public final PointerInputScope sliderState;

    public final int index;

    public final Function1 onCommit;

    public BandSliderValueContent(Function1 onValueChange, PointerInputScope sliderState, int index, Function1 onCommit) {
        this.onValueChange = onValueChange;
        this.sliderState = sliderState;
        this.index = index;
        this.onCommit = onCommit;
    }

    @Override
    public final Object invoke(Object p, Object q) {
        // The cast requires p to be a PointerInputChange; the drag amount q is not read.
        // onValueChange is the layout's isEditing, onCommit its onValueChange.
        BandSliderLayoutKt.onVerticalDrag(
            this.onValueChange,
            this.sliderState,
            this.index,
            (PointerInputChange)p,
            this.onCommit
        );
        return kotlin.Unit.INSTANCE;
    }
}
