/*
 * A composable restart callback that calls BridaNixSheet.renderSheet again with the arguments
 * captured at construction. Compose passes it a Composer and an Integer. The Integer is only
 * checked for null, and the captured flags are passed on through updateChangedFlags with bit 0
 * set.
 */
package app.dialog;

import app.dispatch.CalibrationUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.listening.ListeningMode;

import app.spatialstate.BridaNixItem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import java.util.List;

public final class SettingsDialogLambda implements Function2 {
    public final BridaNixSheet fragment;

    public final boolean isLoading;

    public final BridaNixItem state;

    public final CalibrationUiState theme;

    public final ListeningMode mode;

    public final boolean isEnabled;

    public final boolean isVisible;

    public final List items;

    public final Function0 onDismiss;

    public final Function0 onSelect;

    public final int flags;

    public SettingsDialogLambda(BridaNixSheet fragment, boolean isLoading, BridaNixItem state, CalibrationUiState theme, ListeningMode mode, boolean isEnabled, boolean isVisible, List items, Function0 onDismiss, Function0 onSelect, int flags) {
        this.fragment = fragment;
        this.isLoading = isLoading;
        this.state = state;
        this.theme = theme;
        this.mode = mode;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.items = items;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object h) {
        Composer composer2 = (Composer) composer;
        ((Integer) h).getClass();
        // Example: flags 4 becomes 5 before updateChangedFlags, so bit 0 is always set in the
        // value passed down.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        CalibrationUiState oTitleRes = theme;
        Function0 oSpacing = onDismiss;
        Function0 oAlign = onSelect;
        // Arguments follow the constructor's order without the fragment, with the composer and the
        // computed flags at the end.
        fragment.renderSheet(isLoading, state, oTitleRes, mode, isEnabled, isVisible, items, oSpacing, oAlign, composer2, changed);
        return Unit.INSTANCE;
    }

}
