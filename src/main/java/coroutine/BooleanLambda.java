package coroutine;

import Zu.A_2;

import androidx.room.b0_2;

/**
 * Two-argument suspend lambda that returns the negation of its Boolean argument and never
 * suspends.
 */
public final class BooleanLambda extends gv.h_2 implements ov.m_2 {
    public boolean flag;

    @Override
    public final ev.c_2 create(Object obj, ev.c_2 continuation) {
        // Every call builds a fresh instance, so flag never carries over between calls.
        BooleanLambda booleanLambda = new BooleanLambda(2, continuation);
        booleanLambda.flag = ((Boolean) obj).booleanValue();
        return booleanLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BooleanLambda) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (ev.c_2) obj2)).invokeSuspend(A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = this.flag;
        fv.a_2 coroutineSuspended = fv.a_2.COROUTINE_SUSPENDED;
        b0_2.H(obj);
        // z ^ true negates the flag: true gives false, false gives true.
        return Boolean.valueOf(z ^ true);
    }

    public BooleanLambda(int arity, ev.c_2 completion) {
        super(arity, completion);
    }
}
