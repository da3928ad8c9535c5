package ui;

import kotlin.Unit;

import app.function.a_2;
import app.function.m_2;

import r0.p_2;

import screens.ScreenContents;

public final class ScreenContentLambda implements m_2 {
    public final a_2 onClick;

    public final a_2 onLongClick;

    public final int width;

    public final int state;

    public final p_2 height;

    public final int padding;

    public final a_2 onValueChange;

    public final int spacing;

    public final int changedFlags;

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        e0.m_2 composer = (e0.m_2)composerArg;
        ((Integer)changed).getClass();
        // The lowest bit is always set before D is applied, so captured flags 6 become 7.
        int flags = e0.b_2.D(this.changedFlags | 1);
        ScreenContents.screenContent(this.height, this.state, this.padding, this.spacing, this.width, this.onClick, this.onLongClick, this.onValueChange, composer, flags);
        return Unit.INSTANCE;
    }

    /**
     * Parameter order follows the screenContent call, not the field order, so swapped int
     * arguments compile but misplace values.
     */
    public ScreenContentLambda(p_2 height, int state, int padding, int spacing, int width, a_2 onClick, a_2 onLongClick, a_2 onValueChange, int changedFlags) {
        this.height = height;
        this.state = state;
        this.padding = padding;
        this.spacing = spacing;
        this.width = width;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onValueChange = onValueChange;
        this.changedFlags = changedFlags;
    }
}
