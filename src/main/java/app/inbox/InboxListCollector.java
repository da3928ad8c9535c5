/*
 * Suspend lambda that receives a list and stores it in the view model's UI state as the message
 * list. create builds a fresh instance holding the list, and invoke runs it at once. invoke always
 * returns Unit because invokeSuspend has no suspension point.
 */
package app.inbox;

import kotlin.Unit;


import java.util.List;

public final class InboxListCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object value;
    public final InboxViewModel viewModel;

    public InboxListCollector(InboxViewModel inboxViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = inboxViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        InboxListCollector collector = new InboxListCollector(this.viewModel, continuation);
        // The list is held here until invokeSuspend reads it back.
        collector.value = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InboxListCollector collector = (InboxListCollector) create((List) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List items;
        items = (List) this.value;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows first if the coroutine was resumed with a failure, so state is not touched in
        // that case.
        kotlin.ResultKt.throwOnFailure(obj);
        InboxViewModel inboxViewModel = this.viewModel;
        InboxUiState inboxUiState2 = (InboxUiState) inboxViewModel.uiState.getValue();
        // Under Kotlin's default-argument mask, bit 1 marks the first value as unset, so the
        // current notifications flag is kept and only the message list is replaced; the false is
        // ignored.
        inboxViewModel.uiState.setValue(InboxUiState.copy(inboxUiState2, false, items, 1));
        return Unit.INSTANCE;
    }
}
