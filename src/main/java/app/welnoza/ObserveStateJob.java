package app.welnoza;

import androidx.lifecycle.p0_2;

import kotlin.ResultKt;

import Mw.C_2;

import rentanex.model.RawEventFromWebView;

import Zu.A_2;

/**
 * Handles each RawEventFromWebView by starting the forwarding in the view model's scope. The
 * handler does not wait for the forwarding to finish.
 */
public final class ObserveStateJob extends gv.h_2 implements ov.m_2 {
    public Object scope;
    public final RentaNexViewModel viewModel;

    public ObserveStateJob(RentaNexViewModel viewModel, ev.c_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final ev.c_2 create(Object value, ev.c_2 continuation) {
        ObserveStateJob observeStateJob = new ObserveStateJob(this.viewModel, continuation);
        // The event arrives as the value argument and is kept in scope for invokeSuspend to read.
        observeStateJob.scope = value;
        return observeStateJob;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // invokeSuspend is called directly and its return value is dropped, which works only
        // because the body never suspends.
        ObserveStateJob observeStateJob = (ObserveStateJob) create((RawEventFromWebView) value, (ev.c_2) continuation);
        A_2 unit = A_2.a;
        observeStateJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        RawEventFromWebView rawEvent = (RawEventFromWebView) this.scope;
        fv.a_2 coroutineSingletons = fv.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        RentaNexViewModel rentaNexViewModel = this.viewModel;
        F2.a_2 viewModelScope = p0_2.l(rentaNexViewModel);
        ForwardRawEventSuspend forwardRawEventSuspend = new ForwardRawEventSuspend(rentaNexViewModel, rawEvent, null);
        // eventBuffer is passed along with the scope, and the call returns without awaiting the
        // started work.
        C_2.A(viewModelScope, rentaNexViewModel.eventBuffer, null, forwardRawEventSuspend, 2);
        return A_2.a;
    }
}
