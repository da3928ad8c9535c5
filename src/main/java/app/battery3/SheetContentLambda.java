package app.battery3;

import Zu.A_2;

import app.crosssell.BridaNixKey;

import kotlin.jvm.functions.Function1;

import app.function.m_2;

/**
 * Replays one renderContent call with the arguments captured at construction.
 */
public final class SheetContentLambda implements m_2 {

    public final BatteryPredictionFragment sheet;
    public final boolean expanded;
    public final boolean draggable;
    public final BridaNixKey uiState;
    public final Zu.k topInset;
    public final Zu.k bottomInset;
    public final Zu.k startInset;
    public final Zu.k endInset;
    public final Function1 onDismiss;
    public final ov.a_2 onAction;
    public final int flags;

    public SheetContentLambda(BatteryPredictionFragment sheet, boolean expanded, boolean draggable, BridaNixKey uiState, Zu.k topInset, Zu.k bottomInset, Zu.k startInset, Zu.k endInset, Function1 onDismiss, ov.a_2 onAction, int flags) {
        this.sheet = sheet;
        this.expanded = expanded;
        this.draggable = draggable;
        this.uiState = uiState;
        this.topInset = topInset;
        this.bottomInset = bottomInset;
        this.startInset = startInset;
        this.endInset = endInset;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerIn, Object otherFlags) {
        e0.m_2 composer = (e0.m_2) composerIn;
        ((Integer) otherFlags).intValue();
        // Bit 0 is forced on before conversion, so flags 0 becomes 1 and 6 becomes 7.
        int changedFlags = e0.b_2.D(this.flags | 1);
        this.sheet.renderContent(this.expanded, this.draggable, this.uiState, this.topInset, this.bottomInset, this.startInset, this.endInset, this.onDismiss, this.onAction, composer, changedFlags);
        return A_2.a;
    }
}
