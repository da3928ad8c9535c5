package app.inbox;

import Zu.A_2;

import androidx.room.b0_2;

import java.util.List;

/**
 * Writes each emitted message list into the inbox UI state.
 */
public final class InboxListCollector extends gv.h_2 implements ov.m_2 {
    public Object value;
    public final InboxViewModel viewModel;

    public InboxListCollector(InboxViewModel inboxViewModel, ev.c_2 continuation) {
        super(2, continuation);
        this.viewModel = inboxViewModel;
    }

    @Override
    public final ev.c_2 create(Object obj, ev.c_2 continuation) {
        InboxListCollector collector = new InboxListCollector(this.viewModel, continuation);
        // The emitted list is kept in value so that invokeSuspend can read it.
        collector.value = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InboxListCollector collector = (InboxListCollector) create((List) obj, (ev.c_2) obj2);
        A_2 unit = A_2.a;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List items;
        items = (List) this.value;
        fv.a_2 coroutineSingletons = fv.a_2.COROUTINE_SUSPENDED;
        b0_2.H(obj);
        InboxViewModel inboxViewModel = this.viewModel;
        InboxUiState inboxUiState2 = (InboxUiState) inboxViewModel.uiState.getValue();
        // Mask 1 keeps the current notifications flag. Only the message list is replaced, and the
        // false passed here is ignored.
        inboxViewModel.uiState.setValue(InboxUiState.copy(inboxUiState2, false, items, 1));
        return A_2.a;
    }
}
