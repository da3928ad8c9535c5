package app.misc;

import C.a1_2;
import C.d1_2;

public final class LongActionLambda extends gv.h_2 implements ov.m_2 {
    public final long duration;
    public Object scope;

    public LongActionLambda(long duration, ev.c_2 continuation) {
        super(2, continuation);
        this.duration = duration;
    }

    @Override
    public final ev.c_2 create(Object value, ev.c_2 continuation) {
        LongActionLambda lambda = new LongActionLambda(this.duration, continuation);
        // invokeSuspend reads scope, so run only instances made by create; a constructor-built one
        // has a null scope.
        lambda.scope = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return
                ((LongActionLambda) create((a1_2) first, (ev.c_2) second)).invokeSuspend(Zu.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        fv.a_2 coroutineSuspended = fv.a_2.COROUTINE_SUSPENDED;
        androidx.room.b0_2.H($result);
        // scope must be an a1_2, otherwise this cast throws ClassCastException.
        d1_2 logic = ((a1_2) scope).a;
        logic.c(logic.k, this.duration, 1);
        return Zu.A_2.a;
    }
}
