package ui;

import kotlin.Unit;

import app.function.a_2;
import app.function.m_2;

import r0.p_2;

import screens.ScreenContents;

public final class SheetContentLambda implements m_2 {
    /**
     * minValue and maxValue are boxed and may be null; both go to sheetContent as captured.
     */
    public final Integer maxValue;

    public final a_2 onClick;

    public final a_2 onLongClick;

    public final int width;

    public final int state;

    public final p_2 height;

    public final Integer minValue;

    public final a_2 onValueChange;

    public final int changedFlags;

    public final int defaultFlags;

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        e0.m_2 composer = (e0.m_2)composerArg;
        ((Integer)changed).getClass();
        // The lowest bit is forced on here, so captured flags 4 become 5 before D.
        int flags = e0.b_2.D(this.changedFlags | 1);
        // defaultFlags is passed last and unchanged, without the bit set on changedFlags.
        ScreenContents.sheetContent(this.height, this.state, this.width, this.minValue, this.maxValue, this.onClick, this.onLongClick, this.onValueChange, composer, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }

    public SheetContentLambda(p_2 height, int state, int width, Integer minValue, Integer maxValue, a_2 onClick, a_2 onLongClick, a_2 onValueChange, int changedFlags, int defaultFlags) {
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
