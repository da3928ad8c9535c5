package coroutine;

import Zu.A_2;

import androidx.room.b0_2;

/**
 * Same behaviour as BooleanLambda: returns the negated Boolean argument without suspending.
 */
public final class BooleanLambdaCopy extends gv.h_2 implements ov.m_2 {
    public boolean flag;

    @Override
    public final ev.c_2 create(Object obj, ev.c_2 continuation) {
        // A fresh instance per call keeps flag separate between invocations.
        BooleanLambdaCopy booleanLambdaCopy = new BooleanLambdaCopy(2, continuation);
        booleanLambdaCopy.flag = ((Boolean) obj).booleanValue();
        return booleanLambdaCopy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BooleanLambdaCopy) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (ev.c_2) obj2)).invokeSuspend(A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = this.flag;
        fv.a_2 coroutineSuspended = fv.a_2.COROUTINE_SUSPENDED;
        b0_2.H(obj);
        // z ^ true negates the flag: true gives false, false gives true.
        return Boolean.valueOf(z ^ true);
    }

    public BooleanLambdaCopy(int arity, ev.c_2 completion) {
        super(arity, completion);
    }
}
