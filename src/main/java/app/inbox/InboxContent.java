/*
 * Compose content for the inbox fragment, written as one Function2 class whose kind picks its
 * role. Kind 0 is the outer content: it builds a kind-1 instance for the same fragment, remembers
 * it as a composable lambda, and passes it to AppTheme.wrap. Kind 1 reads the current InboxUiState
 * from the fragment's view model and calls InboxScreen with the notifications flag, the message
 * list and two remembered ActionLambda callbacks. Both roles skip their body when the composer
 * allows it.
 */
package app.inbox;

import com.rentenia.earbuds.presentation.zalmeMex.inbox.InboxFragment;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import theme.AppTheme;

import java.util.List;

import kotlin.Unit;

public final class InboxContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final InboxFragment state;

    public InboxContent(InboxFragment inboxFragment, int i) {
        this.kind = i;
        this.state = inboxFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // i stays 1 and is used only as the ActionLambda kind for the second callback.
        int i = 1;
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // A value of 2 in the low two bits of changed allows skipping, and the low bit
                // goes in as the force flag; when shouldExecute returns false, the whole group is
                // skipped.
                if (((androidx.compose.runtime.Composer) composer).shouldExecute((changed & 3) != 2, changed & 1)) {
                    // A new kind-1 object is made on each run, but rememberComposableLambda keeps
                    // one lambda across recompositions and updates its block.
                    AppTheme.wrap(ComposableLambdaKt.rememberComposableLambda(1820407183, true, new InboxContent(this.state, 1), (androidx.compose.runtime.Composer) composer, 54), (androidx.compose.runtime.Composer) composer, 6);
                } else {
                    ((androidx.compose.runtime.Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                if (((androidx.compose.runtime.Composer) composer2).shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    InboxFragment inboxFragment = this.state;
                    // Takes one snapshot of the UI state, so the flag and the list passed below
                    // come from the same value.
                    InboxUiState inboxUiState = (InboxUiState) ((InboxViewModel) inboxFragment.getViewModel().getValue()).uiState.getValue();
                    boolean isNotificationsEnabled = inboxUiState.isNotificationsEnabled;
                    boolean fragmentChanged = ((androidx.compose.runtime.Composer) composer2).changedInstance(inboxFragment);
                    Object remembered = ((androidx.compose.runtime.Composer) composer2).rememberedValue();
                    Object composerEmpty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    // A callback is built only on first composition, when the slot is empty, or
                    // when the fragment instance changed; otherwise the stored one is reused, so
                    // InboxScreen keeps getting the same callback objects.
                    if (fragmentChanged || remembered == composerEmpty) {
                        remembered = new ActionLambda(inboxFragment, 0);
                        ((androidx.compose.runtime.Composer) composer2).updateRememberedValue(remembered);
                    }
                    kotlin.jvm.functions.Function0 supplier = (kotlin.jvm.functions.Function0) remembered;
                    boolean fragmentChanged2 = ((androidx.compose.runtime.Composer) composer2).changedInstance(inboxFragment);
                    Object remembered2 = ((androidx.compose.runtime.Composer) composer2).rememberedValue();
                    // Does the same check for the second callback, which uses ActionLambda kind 1.
                    // Each rememberedValue call reads the next slot, so these two blocks must stay
                    // in this order.
                    if (fragmentChanged2 || remembered2 == composerEmpty) {
                        remembered2 = new ActionLambda(inboxFragment, i);
                        ((androidx.compose.runtime.Composer) composer2).updateRememberedValue(remembered2);
                    }
                    kotlin.jvm.functions.Function0 supplier2 = (kotlin.jvm.functions.Function0) remembered2;
                    List messages = inboxUiState.notificationMessages;
                    inboxFragment.InboxScreen(null, isNotificationsEnabled, messages, supplier, supplier2, (androidx.compose.runtime.Composer) composer2, 0);
                } else {
                    ((androidx.compose.runtime.Composer) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
