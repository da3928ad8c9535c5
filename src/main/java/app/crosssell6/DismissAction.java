/*
 * Callback that closes a MuteFragment, with kind choosing the action. Kind 0 first resolves the
 * fragment's view model, then sends PermissionPending to the shared AppContainer handler and
 * dismisses. Every other kind only dismisses. invoke always returns Unit, as Function0 callers
 * expect.
 */
package app.crosssell6;

import app.appkit2.PermissionPending;
import app.di12.AppContainer;
import app.touch.TouchCommand;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final int kind;
    public final MuteFragment owner;

    public DismissAction(MuteFragment muteFragment, int kind) {
        this.kind = kind;
        this.owner = muteFragment;
    }

    @Override
    public final Object invoke() {
        MuteFragment muteFragment = this.owner;
        switch (this.kind) {
            case 0: {
                TouchCommand touchCommand = MuteFragment.touchCommand;
                ScreenViewModel screenViewModel = (ScreenViewModel) muteFragment.viewModel.getValue();
                // The event is handed to the handler before dismiss is requested.
                AppContainer.handler.handle(PermissionPending.INSTANCE);
                muteFragment.dismiss();
                break;
            }
            default: {
                TouchCommand touchCommand = MuteFragment.touchCommand;
                muteFragment.dismiss();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
