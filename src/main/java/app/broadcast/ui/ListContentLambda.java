package app.broadcast.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

import Zu.A_2;

import app.function.a_2;
import app.function.m_2;

/**
 * Calls showBroadcastList again with the arguments captured at construction, in the same order.
 */
public final class ListContentLambda implements m_2 {
    public final List items;
    public final boolean enabled;
    public final boolean selected;
    public final a_2 onAction;
    public final Function1 onChange;
    public final int changed;

    public ListContentLambda(List items, boolean enabled, boolean selected, a_2 onAction, Function1 onChange, int changed) {
        this.items = items;
        this.enabled = enabled;
        this.selected = selected;
        this.onAction = onAction;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        e0.m_2 composer = (e0.m_2) composerArg;
        ((Integer) changedArg).intValue();
        // The low bit of changed is forced on before it goes through e0.b_2.D, so 6 becomes 7.
        BroadcastScreensKt.showBroadcastList(this.items, this.enabled, this.selected, this.onAction, this.onChange, composer, e0.b_2.D(this.changed | 1));
        return A_2.a;
    }
}
