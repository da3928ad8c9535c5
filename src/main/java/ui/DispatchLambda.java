package ui;

import kotlin.Unit;

import layout.Gaps;

import app.function.m_2;

import app.util.AppUtilsKt;

public final class DispatchLambda implements m_2 {
    public final int kind;

    public final float size;

    public final int changedFlags;

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int kind = this.kind;
        e0.m_2 composer = (e0.m_2)composerArg;
        ((Integer)changed).intValue();
        // kind selects which composable is restarted with the captured size
        switch(kind) {
            case 0:
                int flags = e0.b_2.D(this.changedFlags | 1);
                AppUtilsKt.renderHorizontalSpacer(size, composer, flags);
                return Unit.INSTANCE;
            case 1:
                int flags2 = e0.b_2.D(this.changedFlags | 1);
                AppUtilsKt.renderVerticalSpacer(size, composer, flags2);
                return Unit.INSTANCE;
            case 2:
                int flags3 = e0.b_2.D(this.changedFlags | 1);
                Gaps.horizontalGap(size, composer, flags3);
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2 falls through to verticalGap, so an out-of-range kind
            // never fails.
            default:
                int flags4 = e0.b_2.D(this.changedFlags | 1);
                Gaps.verticalGap(size, composer, flags4);
                return Unit.INSTANCE;
        }
    }

    /**
     * Constructor order is size, changedFlags, kind, which differs from the field order.
     */
    public DispatchLambda(float size, int changedFlags, int kind) {
        this.kind = kind;
        this.size = size;
        this.changedFlags = changedFlags;
    }
}
