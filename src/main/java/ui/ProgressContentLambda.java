package ui;

import kotlin.Unit;

import app.util5.CommonUtils;

import app.function.m_2;

import r0.p_2;

public final class ProgressContentLambda implements m_2 {
    public final long color;

    public final int changedFlags;

    public final p_2 painter;

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        e0.m_2 composer = (e0.m_2)composerArg;
        ((Integer)changed).getClass();
        // The lowest bit is always set before D, so captured flags 0 become 1.
        int flags = e0.b_2.D(this.changedFlags | 1);
        // painter and color are passed exactly as captured.
        CommonUtils.ColoredBox(this.painter, this.color, composer, flags);
        return Unit.INSTANCE;
    }

    public ProgressContentLambda(p_2 painter, long color, int changedFlags) {
        this.painter = painter;
        this.color = color;
        this.changedFlags = changedFlags;
    }
}
