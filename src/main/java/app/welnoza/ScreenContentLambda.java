package app.welnoza;

import kotlin.jvm.functions.Function1;

import app.util.AppUtilsKt;

import Zu.A_2;

/**
 * Recomposition callback that redraws screenContent with the arguments captured at construction.
 */
public final class ScreenContentLambda implements ov.m_2 {

    public final RentaNexState state;
    public final r0.p_2 modifier;
    public final boolean enabled;
    public final Pw.d_2 flow;
    public final boolean expanded;
    public final boolean loading;
    public final Function1 onClick;
    public final ov.a_2 onBack;
    public final int flags;

    public ScreenContentLambda(r0.p_2 modifier, RentaNexState state, boolean enabled,
                               Pw.d_2 flow, boolean expanded, boolean loading,
                               Function1 onClick, ov.a_2 onBack, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.enabled = enabled;
        this.flow = flow;
        this.expanded = expanded;
        this.loading = loading;
        this.onClick = onClick;
        this.onBack = onBack;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        e0.m_2 composer = (e0.m_2) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on in the captured flags before D adjusts them, so screenContent
        // receives the captured flags rather than the caller's.
        int changed = e0.b_2.D(this.flags | 1);
        AppUtilsKt.screenContent(this.modifier, this.state, this.enabled, this.flow, this.expanded, this.loading, this.onClick, this.onBack, composer, changed);
        return A_2.a;
    }
}
