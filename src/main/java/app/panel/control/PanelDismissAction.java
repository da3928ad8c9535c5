/*
 * Supplier that closes a ShortcutsFragment, with caseId deciding whether to confirm first. Case 0
 * calls confirm, posts PermissionPending.INSTANCE to AppContainer.instance and then dismisses, in
 * that order. Every other caseId only dismisses, and both paths return Unit.INSTANCE.
 */
package app.panel.control;

import kotlin.Unit;

import app.di12.AppContainer;

import app.function.Supplier;

import app.appkit2.PermissionPending;

import app.touch.TouchCommand;

public final class PanelDismissAction implements Supplier {

    public final ShortcutsFragment owner;
    public final int caseId;

    /**
     * The fragment comes first and the case id second, the reverse of DebouncedAction's argument
     * order.
     */
    public PanelDismissAction(ShortcutsFragment shortcutsFragment, int i) {
        this.caseId = i;
        this.owner = shortcutsFragment;
    }

    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ShortcutsFragment fragment = this.owner;
        switch (this.caseId) {
            case 0: {
                TouchCommand touchCommand = ShortcutsFragment.touchCommand;
                fragment.confirm();
                AppContainer.instance.post(PermissionPending.INSTANCE);
                fragment.dismiss();
                return unit;
            }
            default: {
                TouchCommand touchCommand = ShortcutsFragment.touchCommand;
                fragment.dismiss();
                return unit;
            }
        }
    }
}
