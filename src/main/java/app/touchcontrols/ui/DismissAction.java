/*
 * Callback that closes the voice control sheet, chosen by lastAlias: 0 only dismisses, while any
 * other value first passes PermissionPending to AppContainer.appInfo.handle and then dismisses.
 */
package app.touchcontrols.ui;

import app.appkit2.PermissionPending;

import app.di12.AppContainer;

import app.touch.TouchCommand;

import app.function.Supplier;

import kotlin.Unit;

public final class DismissAction implements Supplier {
    public final VoiceControlBottomSheet choice;
    public final int lastAlias;

    public DismissAction(VoiceControlBottomSheet voiceControlBottomSheet, int i) {
        this.lastAlias = i;
        this.choice = voiceControlBottomSheet;
    }

    /**
     * Always returns Unit, so callers get nothing back beyond the side effects.
     */
    @Override // app.function.Supplier
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        VoiceControlBottomSheet voiceControlBottomSheet = this.choice;
        switch (this.lastAlias) {
            case 0:
                TouchCommand defaultSource = VoiceControlBottomSheet.DEFAULT_SOURCE;
                voiceControlBottomSheet.dismiss();
                return unit;
            default:
                TouchCommand defaultSource2 = VoiceControlBottomSheet.DEFAULT_SOURCE;
                FeatureViewModel value = (FeatureViewModel) voiceControlBottomSheet.viewModel.getValue();
                // The permission event is handed over before dismiss runs, so appInfo receives it
                // even though the sheet then closes.
                AppContainer.appInfo.handle(PermissionPending.INSTANCE);
                voiceControlBottomSheet.dismiss();
                return unit;
        }
    }
}
