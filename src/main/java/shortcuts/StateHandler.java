/*
 * Suspend block that takes a ShortcutActionId and passes it to the shared ShortcutsHost to launch
 * that shortcut. create stores the id on a new block, and invokeSuspend reads it back and makes
 * the launch call without suspending.
 */
package shortcuts;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.display.ShortcutActionId;

public final class StateHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StateHandler stateHandler = new StateHandler(2, continuation);
        stateHandler.state = obj;
        return stateHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a ShortcutActionId, or this cast throws ClassCastException.
        // The result is always Unit.
        StateHandler stateHandler = (StateHandler) create((ShortcutActionId) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        stateHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The id is read from the copy that create stored, because invokeSuspend receives only the
        // resume result.
        ShortcutActionId shortcutActionId = (ShortcutActionId) this.state;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ExperienceHolder.repository.launchShortcut(shortcutActionId);
        return Unit.INSTANCE;
    }

    public StateHandler(int i, Continuation continuation) {
        super(i, continuation);
    }
}
