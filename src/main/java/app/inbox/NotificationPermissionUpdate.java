package app.inbox;

import Zu.A_2;

import androidx.room.b0_2;

import com.rentenia.earbuds.presentation.services.permissionManager.PermissionsGroup;

/**
 * Refreshes the notifications flag in the inbox UI state from the permission check. The body never
 * suspends.
 */
public final class NotificationPermissionUpdate extends gv.h_2 implements ov.m_2 {
    public final InboxViewModel viewModel;

    public NotificationPermissionUpdate(InboxViewModel inboxViewModel, ev.c_2 continuation) {
        super(2, continuation);
        this.viewModel = inboxViewModel;
    }

    @Override
    public final ev.c_2 create(Object obj, ev.c_2 continuation) {
        return new NotificationPermissionUpdate(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NotificationPermissionUpdate update = (NotificationPermissionUpdate) create((Mw.y_2) obj, (ev.c_2) obj2);
        A_2 unit = A_2.a;
        // The body runs directly and Unit is returned, because there is no suspension point to
        // report.
        update.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean granted;
        fv.a_2 coroutineSingletons = fv.a_2.COROUTINE_SUSPENDED;
        b0_2.H(obj);
        InboxViewModel inboxViewModel = this.viewModel;
        InboxUiState inboxUiState2 = (InboxUiState) inboxViewModel.uiState.getValue();
        granted = inboxViewModel.eventSource.isGranted(PermissionsGroup.NOTIFICATIONS);
        // Mask 2 keeps the current message list and replaces only the notifications flag.
        inboxViewModel.uiState.setValue(InboxUiState.copy(inboxUiState2, granted, null, 2));
        return A_2.a;
    }
}
