/*
 * Captures every argument of one renderContent call, including its change flags, so the same call
 * can be replayed later with whatever composer is supplied. invoke ignores its second argument
 * apart from unboxing it, and returns Unit.
 */
package app.battery3;

import kotlin.Unit;

import app.crosssell.BridaNixKey;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

public final class SheetContentLambda implements Function2 {

    public final BatteryPredictionFragment sheet;
    public final boolean expanded;
    public final boolean draggable;
    public final BridaNixKey uiState;
    public final kotlin.Pair topInset;
    public final kotlin.Pair bottomInset;
    public final kotlin.Pair startInset;
    public final kotlin.Pair endInset;
    public final Function1 onDismiss;
    public final kotlin.jvm.functions.Function0 onAction;
    /**
     * Change flags from the captured call; invoke sets bit 0 before passing them on.
     */
    public final int flags;

    public SheetContentLambda(BatteryPredictionFragment sheet, boolean expanded, boolean draggable, BridaNixKey uiState, kotlin.Pair topInset, kotlin.Pair bottomInset, kotlin.Pair startInset, kotlin.Pair endInset, Function1 onDismiss, kotlin.jvm.functions.Function0 onAction, int flags) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerIn;
        ((Integer) otherFlags).intValue();
        // For example, captured flags of 0 become 1 and 6 becomes 7 before updateChangedFlags. The
        // other arguments go to renderContent in the same order they were captured.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        this.sheet.renderContent(this.expanded, this.draggable, this.uiState, this.topInset, this.bottomInset, this.startInset, this.endInset, this.onDismiss, this.onAction, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
