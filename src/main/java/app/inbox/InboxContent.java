package app.inbox;

import com.rentenia.earbuds.presentation.zalmeMex.inbox.InboxFragment;

import database.DatabaseTransactions;

import java.util.List;

import Zu.A_2;

/**
 * Content for InboxFragment. Kind 0 is the outer wrapper, and any other kind draws the inbox
 * screen from the view model state.
 */
public final class InboxContent implements ov.m_2 {
    public final int kind;
    public final InboxFragment state;

    public InboxContent(InboxFragment inboxFragment, int i) {
        this.kind = i;
        this.state = inboxFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = 1;
        switch (this.kind) {
            case 0:
                e0.m_2 composer = (e0.m_2) obj;
                int changed = ((Integer) obj2).intValue();
                if (((e0.r_2) composer).R(changed & 1, (changed & 3) != 2)) {
                    // The wrapped content is this class again with kind 1, which draws the screen
                    // itself.
                    DatabaseTransactions.wrap(m0.c_2.e(1820407183, new InboxContent(this.state, 1), (e0.r_2) composer), (e0.r_2) composer, 6);
                } else {
                    ((e0.r_2) composer).U();
                }
                return A_2.a;
            default:
                e0.m_2 composer2 = (e0.m_2) obj;
                int changed2 = ((Integer) obj2).intValue();
                if (((e0.r_2) composer2).R(changed2 & 1, (changed2 & 3) != 2)) {
                    InboxFragment inboxFragment = this.state;
                    // The state is read once, so the flag and the messages below come from the
                    // same snapshot.
                    InboxUiState inboxUiState = (InboxUiState) ((InboxViewModel) inboxFragment.viewModel.getValue()).uiState.getValue();
                    boolean isNotificationsEnabled = inboxUiState.isNotificationsEnabled;
                    boolean fragmentChanged = ((e0.r_2) composer2).h(inboxFragment);
                    Object remembered = ((e0.r_2) composer2).O();
                    e0.U_2 composerEmpty = e0.l.a;
                    // A new ActionLambda is built only when the fragment changed or the slot holds
                    // the empty marker. Otherwise the stored one is reused.
                    if (fragmentChanged || remembered == composerEmpty) {
                        remembered = new ActionLambda(inboxFragment, 0);
                        ((e0.r_2) composer2).m0(remembered);
                    }
                    ov.a_2 supplier = (ov.a_2) remembered;
                    // The second action follows the same pattern, built with mode 1.
                    boolean fragmentChanged2 = ((e0.r_2) composer2).h(inboxFragment);
                    Object remembered2 = ((e0.r_2) composer2).O();
                    if (fragmentChanged2 || remembered2 == composerEmpty) {
                        remembered2 = new ActionLambda(inboxFragment, i);
                        ((e0.r_2) composer2).m0(remembered2);
                    }
                    ov.a_2 supplier2 = (ov.a_2) remembered2;
                    List messages = inboxUiState.notificationMessages;
                    inboxFragment.InboxScreen(null, isNotificationsEnabled, messages, supplier, supplier2, (e0.r_2) composer2, 0);
                } else {
                    ((e0.r_2) composer2).U();
                }
                return A_2.a;
        }
    }
}
