package app.misc;

/**
 * h() is fixed at 1.0f, and fold calls operation exactly once, with initial and this.
 */
public final class UnitScaleElement implements r0.q_2 {

    @Override
    public final float h() {
        return 1.0f;
    }

    @Override
    public final ev.f_2 get(ev.g_2 key) {
        return N2.h_2.o(this, key);
    }

    @Override
    public final ev.h_2 minusKey(ev.g_2 key) {
        return N2.h_2.M(this, key);
    }

    @Override
    public final ev.h_2 plus(ev.h_2 context) {
        return N2.h_2.Q(this, context);
    }

    @Override
    public final Object fold(Object initial, kotlin.jvm.functions.Function2 operation) {
        return operation.invoke(initial, this);
    }

}
