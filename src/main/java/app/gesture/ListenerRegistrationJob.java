package app.gesture;

/**
 * Coroutine body that adds key to, or removes it from, state.activeKeys depending on enabled.
 */
public final class ListenerRegistrationJob extends gv.h_2 implements ov.m_2 {
    public final boolean enabled;
    public final DragState state;
    public final Object key;

    public ListenerRegistrationJob(boolean enabled, DragState state, Object key, ev.c_2 $completion) {
        super(2, $completion);
        this.enabled = enabled;
        this.state = state;
        this.key = key;
    }

    @Override
    public final ev.c_2 create(Object value, ev.c_2 $completion) {
        // The incoming value is ignored; the copy keeps the same enabled, state and key.
        return new ListenerRegistrationJob(this.enabled, this.state, this.key, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return
                ((ListenerRegistrationJob) create((Mw.y_2) p1, (ev.c_2) p2)).invokeSuspend(Zu.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        fv.a_2 coroutineSuspended = fv.a_2.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        if (this.enabled) {
            this.state.activeKeys.add(this.key);
        } else {
            this.state.activeKeys.remove(this.key);
        }

        return Zu.A_2.a;
    }
}
