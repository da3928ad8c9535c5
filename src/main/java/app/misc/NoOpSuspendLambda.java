package app.misc;

import C.D0_2;

/**
 * Suspend body with no work; invoking it always completes with the unit value.
 */
public final class NoOpSuspendLambda extends gv.h_2 implements ov.m_2 {
    public NoOpSuspendLambda(int arity, ev.c_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final ev.c_2 create(Object value, ev.c_2 continuation) {
        // Always passes arity 2, whatever arity this instance was built with.
        return new NoOpSuspendLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object behavior, Object continuation) {
        NoOpSuspendLambda lambda = (NoOpSuspendLambda) create((D0_2) behavior, (ev.c_2) continuation);
        Zu.A_2 unit = Zu.A_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        fv.a_2 coroutineSuspended = fv.a_2.COROUTINE_SUSPENDED;
        androidx.room.b0_2.H(result);
        return Zu.A_2.a;
    }
}
