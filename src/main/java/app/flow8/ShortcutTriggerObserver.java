/*
 * A two-argument suspend lambda that logs each ShortcutActionId it receives. invoke builds a fresh
 * instance through create, storing the action in trigger, and then runs that instance's body at
 * once. The body checks that the resume value is not a failure, writes a debug line and finishes
 * with Unit, without suspending.
 */
package app.flow8;

import app.display.ShortcutActionId;
import app.logging.Logger2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.function.BiFunction;
import kotlin.Unit;

public final class ShortcutTriggerObserver extends SuspendLambda implements BiFunction<Object, Object, Object> {

    /**
     * Holds the action for one run. Each call gets its own instance through create, so runs do not
     * overwrite each other's value.
     */
    public Object trigger;

    public ShortcutTriggerObserver(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The arity passed is 2, matching invoke's two arguments: the action and the continuation.
        ShortcutTriggerObserver observer = new ShortcutTriggerObserver(2, continuation);
        observer.trigger = value;
        return observer;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The first argument must be a ShortcutActionId and the second a Continuation, otherwise
        // the casts throw ClassCastException.
        ShortcutTriggerObserver observer = (ShortcutTriggerObserver) create((ShortcutActionId) first, (kotlin.coroutines.Continuation) second);
        Unit unit = Unit.INSTANCE;
        // Runs the body directly, with Unit as the resume value. The body has no suspension point,
        // so invoke can return Unit whatever the body returns.
        observer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ShortcutActionId action = (ShortcutActionId) trigger;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if result holds a failed Result. Unit passes through without
        // effect.
        kotlin.ResultKt.throwOnFailure(result);

        Logger2.instance.debug("Shortcut trigger from observer: " + action);
        return Unit.INSTANCE;
    }
}
