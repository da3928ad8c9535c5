/*
 * Captures every argument of ShortcutsFragment.screenContent along with two changed-flag ints, so
 * the call can be replayed later with only a Composer. invoke copies the fields into locals and
 * forwards them in the constructor's parameter order, which is also screenContent's order, then
 * returns Unit.INSTANCE. The fields are declared in a different order, so match them by name, not
 * by position in the field list.
 */
package app.panel.control;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.bridanix.secondary.BridaNixKeyState;

import app.dispatch.CalibrationUiState;

import app.function.BiFunction;
import app.function.Supplier;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.settings.ui2.AssignState;

import app.touch.TouchCommand;

public final class PanelContentComposable implements BiFunction {

    /**
     * These are the two flag words forwarded to screenContent; invoke adjusts them before
     * forwarding.
     */
    public final int changed;
    public final int changed1;
    public final BridaNixKeyState state;
    public final boolean enabled;
    public final ShortcutsFragment fragment;
    public final CalibrationUiState resources;
    public final Function1 onItemClick;
    public final Function1 onChange;
    public final Supplier onOpen;
    public final Supplier onToggle;
    public final Supplier onClose;
    public final Supplier onDismiss;
    public final Supplier onConfirm;
    public final Supplier onCancel;
    public final Supplier onRetry;
    public final Supplier onSelect;
    public final boolean loading;
    public final boolean expanded;
    public final AssignState theme;
    public final List items;
    public final boolean showHeader;

    /**
     * The 18 content arguments line up one to one with screenContent's parameters. Many share a
     * type, such as Supplier, Function1 or boolean, so reordering one side without the other would
     * still compile but pass values to the wrong parameters.
     */
    public PanelContentComposable(
            ShortcutsFragment fragment, boolean enabled, BridaNixKeyState state, boolean expanded, boolean loading, List items,
            CalibrationUiState resources, AssignState theme, boolean showHeader,
            Supplier onDismiss, Supplier onConfirm, Supplier onCancel,
            Supplier onRetry, Supplier onSelect, Function1 onItemClick,
            Supplier onToggle, Supplier onOpen, Supplier onClose, Function1 onChange, int changed, int changed1) {
        this.fragment = fragment;
        this.enabled = enabled;
        this.state = state;
        this.expanded = expanded;
        this.loading = loading;
        this.items = items;
        this.resources = resources;
        this.theme = theme;
        this.showHeader = showHeader;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onRetry = onRetry;
        this.onSelect = onSelect;
        this.onItemClick = onItemClick;
        this.onToggle = onToggle;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onChange = onChange;
        this.changed = changed;
        this.changed1 = changed1;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer is only null-checked; its value does not feed the flags.
        TouchCommand touchCommand = ShortcutsFragment.touchCommand;
        boolean enabled = this.enabled;
        BridaNixKeyState state = this.state;
        boolean expanded = this.expanded;
        boolean loading = this.loading;
        List items = this.items;
        CalibrationUiState resources = this.resources;
        AssignState theme = this.theme;
        boolean showHeader = this.showHeader;
        Supplier onDismiss = this.onDismiss;
        Supplier onConfirm = this.onConfirm;
        Supplier onCancel = this.onCancel;
        Supplier onRetry = this.onRetry;
        Supplier onSelect = this.onSelect;
        Function1 onItemClick = this.onItemClick;
        Supplier onToggle = this.onToggle;
        Supplier onOpen = this.onOpen;
        Supplier onClose = this.onClose;
        Function1 onChange = this.onChange;
        // Only the first flag word gets bit 0 set before updateChangedFlags; changed1 goes through
        // updateChangedFlags unchanged. Example: stored values 0 and 4 are passed as
        // updateChangedFlags(1) and updateChangedFlags(4).
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        Supplier openAction = onOpen;
        this.fragment.screenContent(enabled, state, expanded, loading, items, resources, theme, showHeader, onDismiss, onConfirm, onCancel, onRetry, onSelect, onItemClick, onToggle, openAction, onClose, onChange, composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
