package app.welnoza;

import norratro.ClearAllEvent;

import kotlin.ResultKt;

import Mw.y_2;

import Zu.A_2;

/**
 * The input value is ignored. Each invocation dispatches ClearAllEvent exactly once through the
 * view model's use case.
 */
public final class ClearStateJob extends gv.h_2 implements ov.m_2 {
    public final RentaNexViewModel viewModel;

    public ClearStateJob(RentaNexViewModel viewModel, ev.c_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final ev.c_2 create(Object value, ev.c_2 continuation) {
        return new ClearStateJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Runs the body directly and always returns Unit, since the body never suspends.
        ClearStateJob clearStateJob = (ClearStateJob) create((y_2) value, (ev.c_2) continuation);
        A_2 unit = A_2.a;
        clearStateJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        fv.a_2 coroutineSingletons = fv.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        this.viewModel.dispatchUIAgentManagerEventUseCase.dispatch(ClearAllEvent.INSTANCE);
        return A_2.a;
    }
}
