/*
 * Restart callback that captures every argument of ScreenContents.sheetContent. When invoked with
 * a Composer, it calls that function again with them and returns Unit.
 */
package ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import screens.ScreenContents;

public final class SheetContentLambda implements Function2 {
    public final Integer maxValue;

    public final Function0 onClick;

    public final Function0 onLongClick;

    public final int width;

    public final int state;

    public final Modifier height;

    public final Integer minValue;

    public final Function0 onValueChange;

    public final int changedFlags;

    public final int defaultFlags;

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
        ((Integer)changed).getClass();
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // changedFlags is recomputed with its lowest bit set, while defaultFlags is passed through
        // unchanged. minValue and maxValue are boxed Integers handed on as they are, so a null
        // reaches sheetContent without any check here.
        ScreenContents.sheetContent(this.height, this.state, this.width, this.minValue, this.maxValue, this.onClick, this.onLongClick, this.onValueChange, composer, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }

    public SheetContentLambda(Modifier height, int state, int width, Integer minValue, Integer maxValue, Function0 onClick, Function0 onLongClick, Function0 onValueChange, int changedFlags, int defaultFlags) {
        this.height = height;
        this.state = state;
        this.width = width;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onValueChange = onValueChange;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
