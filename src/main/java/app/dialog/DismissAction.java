/*
 * A zero-argument callback on a BridaNixSheet whose action depends on kind. Kind 0 sends
 * PermissionPending through AppContainer.instance and then dismisses the sheet; any other kind
 * only dismisses it.
 */
package app.dialog;

import app.appkit2.PermissionPending;

import app.di12.AppContainer;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DismissAction implements Function0 {
    public final int kind;
    public final BridaNixSheet fragment;

    public DismissAction(final BridaNixSheet fragment, final int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                BridaNixSheet sheet = fragment;
                sheet.getViewModel();
                // The event is sent before dismiss runs, so it goes out while the sheet is still
                // showing.
                AppContainer.instance.send(PermissionPending.INSTANCE);
                sheet.dismiss();

                return Unit.INSTANCE;
            default:
                fragment.dismiss();

                return Unit.INSTANCE;
        }
    }

}
