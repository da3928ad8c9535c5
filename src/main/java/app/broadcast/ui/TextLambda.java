package app.broadcast.ui;

import Zu.A_2;

import app.converter.N_2;

import androidx.room.b0_2;

import G.f_2;

import app.function.a_2;
import app.function.m_2;

import r0.p_2;

/**
 * Captures every argument of showBroadcastItem so the same call can run again later with identical
 * values.
 */
public final class TextLambda implements m_2 {
    public final p_2 modifier;
    public final String text;
    public final b0_2 style;
    public final long color;
    public final long background;
    public final float width;
    public final f_2 shape;
    public final N_2 textStyle;
    public final float leftPadding;
    public final float rightPadding;
    public final a_2 onClick;
    public final int changed;
    public final int changedBits;

    /**
     * Arguments are kept in the order showBroadcastItem takes them.
     */
    public TextLambda(p_2 modifier, String text, b0_2 style, long color, long background, float width, f_2 shape, N_2 textStyle, float leftPadding, float rightPadding, a_2 onClick, int changed, int changedBits) {
        this.modifier = modifier;
        this.text = text;
        this.style = style;
        this.color = color;
        this.background = background;
        this.width = width;
        this.shape = shape;
        this.textStyle = textStyle;
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
        this.onClick = onClick;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        e0.m_2 composer = (e0.m_2) composerArg;
        ((Integer) changedArg).getClass();
        // Only changed gets its low bit forced on; changedBits goes through as is, so changed 8
        // becomes 9.
        BroadcastScreensKt.showBroadcastItem(this.modifier, this.text, this.style, this.color, this.background, this.width, this.shape, this.textStyle, this.leftPadding, this.rightPadding, this.onClick, composer, e0.b_2.D(this.changed | 1), e0.b_2.D(this.changedBits));
        return A_2.a;
    }
}
