/*
 * A one-shot coroutine body that adds key to the activeKeys of state when enabled is true, and
 * removes it when enabled is false. invoke makes a fresh copy through create, carrying the same
 * three values and the given continuation. It then runs invokeSuspend on that copy at once. No
 * step suspends, so the call finishes in one pass and returns Unit.
 */
package app.gesture;

public final class ListenerRegistrationJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean enabled;
    public final DragState state;
    public final Object key;

    public ListenerRegistrationJob(boolean enabled, DragState state, Object key, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.enabled = enabled;
        this.state = state;
        this.key = key;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation $completion) {
        // The copy must carry enabled, state and key, because invokeSuspend reads only these
        // fields.
        return new ListenerRegistrationJob(this.enabled, this.state, this.key, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return
                ((ListenerRegistrationJob) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the incoming result is a failure. invoke always passes
        // Unit, so that path does not throw here.
        kotlin.ResultKt.throwOnFailure($result);
        if (this.enabled) {
            this.state.activeKeys.add(this.key);
        } else {
            this.state.activeKeys.remove(this.key);
        }

        return kotlin.Unit.INSTANCE;
    }
}
