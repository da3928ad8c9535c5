/*
 * Suspend lambda that checks the notifications permission again and stores the result in the view
 * model's UI state. create makes a fresh instance for each run and ignores its first argument.
 * invoke runs the body at once and returns Unit, since the body has no suspension point.
 */
package app.inbox;

import kotlin.Unit;


import com.rentenia.earbuds.presentation.services.permissionManager.PermissionsGroup;

public final class NotificationPermissionUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final InboxViewModel viewModel;

    public NotificationPermissionUpdate(InboxViewModel inboxViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = inboxViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new NotificationPermissionUpdate(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast to CoroutineScope but not kept, because create discards it.
        NotificationPermissionUpdate update = (NotificationPermissionUpdate) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        update.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean granted;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        InboxViewModel inboxViewModel = this.viewModel;
        // The current state is read before the permission check, and the copy below is built from
        // that snapshot.
        InboxUiState inboxUiState2 = (InboxUiState) inboxViewModel.uiState.getValue();
        granted = inboxViewModel.getNotificationsUseCase().isGranted(PermissionsGroup.NOTIFICATIONS);
        // Mask 2 marks the list argument as unset, so the null is ignored and the existing
        // messages stay; only the enabled flag changes. A state holding two messages keeps both.
        inboxViewModel.uiState.setValue(InboxUiState.copy(inboxUiState2, granted, null, 2));
        return Unit.INSTANCE;
    }
}
