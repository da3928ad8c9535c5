/*
 * Supplier whose result depends on kind. Kind 0 returns an AssistantViewModelFactory built from
 * the owning fragment and its arguments. Any other kind sends PermissionPending into the view
 * model's xpCore, dismisses the fragment and returns Unit.
 */
package app.assistant2;

import app.appkit2.PermissionPending;

import app.function.Supplier;

import kotlin.Unit;

import app.quaridex.ui.AssistantViewModelFactory;

import android.os.Bundle;

public final class DialogCallback implements Supplier {
    public final int kind;
    public final AssistantFragment owner;

    public DialogCallback(AssistantFragment assistantFragment, int kind) {
        this.kind = kind;
        this.owner = assistantFragment;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects the factory branch; 1, 2 or a negative kind all take the dismiss branch.
        switch (this.kind) {
            case 0:
                AssistantFragment assistantFragment = this.owner;

                Bundle arguments = assistantFragment.getArguments();
                return new AssistantViewModelFactory(assistantFragment, arguments, 3);
            default:
                AssistantFragment assistantFragment2 = this.owner;
                // The view model is reached through the fragment, so the send below happens before
                // dismiss runs.
                AssistantViewModel assistantViewModel = assistantFragment2.getViewModel();

                assistantViewModel.xpCore.send(PermissionPending.INSTANCE);
                assistantFragment2.dismiss();
                return Unit.INSTANCE;
        }
    }
}
