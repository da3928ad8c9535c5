package reactive.await;

import Mw.A_2;

import Mw.C_2;

import Mw.a0_2;

import app.function.m_2;

import vu.F_2;

public final class AwaitAdapter implements vu.e_2, F_2 {

    public final ev.h_2 scheduler;

    public final kotlin.coroutines.jvm.internal.SuspendLambda function;

    /**
     * variant is ignored; function must be a kotlin.coroutines.jvm.internal.SuspendLambda, or the cast throws.
     */
    public AwaitAdapter(ev.h_2 scheduler, m_2 function, int variant) {
        this.scheduler = scheduler;
        this.function = (kotlin.coroutines.jvm.internal.SuspendLambda) function;
    }

    @Override
    public void d(Fu.b_2 emitter) {
        // Each subscription builds its own context and subscriber, so no state is shared between
        // subscribers.
        ev.h_2 context = C_2.B(a0_2.a, this.scheduler);
        ValueCallbackSubscriber valueCallbackSubscriber = new ValueCallbackSubscriber(context, emitter, 0);
        CancelAdapter cancelAdapter = new CancelAdapter(valueCallbackSubscriber);
        // The cancel hook is attached before the function starts, so cancellation reaches the
        // subscriber from the start.
        Bu.d_2.set(emitter, new Bu.b_2(cancelAdapter, 0));
        A_2.DEFAULT.invoke((m_2) this.function, valueCallbackSubscriber, valueCallbackSubscriber);
    }

    @Override
    public void e(Ku.a_2 callback) {
        ev.h_2 context = C_2.B(a0_2.a, this.scheduler);
        ValueCallbackSubscriber valueCallbackSubscriber = new ValueCallbackSubscriber(context, callback, 1);
        // As above, cancellation is wired before the function is invoked.
        callback.c(new CancelAdapter(valueCallbackSubscriber));
        A_2.DEFAULT.invoke((m_2) this.function, valueCallbackSubscriber, valueCallbackSubscriber);
    }
}
