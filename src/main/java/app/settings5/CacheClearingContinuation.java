/*
 * Suspend block that wipes a whole MutablePreferences editor. invoke creates a copy bound to the
 * editor and runs invokeSuspend on it directly. That call empties the editor and returns Unit
 * without suspending.
 */
package app.settings5;

import kotlin.ResultKt;
import app.function.BiFunction;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CacheClearingContinuation extends SuspendLambda implements BiFunction<Object, Object, Object> {

    public Object editor;

    /**
     * argCount is the arity passed on to SuspendLambda; create always uses 2, matching the editor
     * and continuation that invoke takes.
     */
    public CacheClearingContinuation(int argCount, Continuation completion) {
        super(argCount, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        CacheClearingContinuation self = new CacheClearingContinuation(2, completion);
        // The editor exists only on this copy; an instance built straight from the constructor has
        // none to clear.
        self.editor = value;
        return self;
    }

    @Override
    public final Object invoke(Object argOne, Object args) {
        MutablePreferences editor = (MutablePreferences) argOne;
        CacheClearingContinuation self = (CacheClearingContinuation) create(editor, (Continuation) args);
        Unit result = Unit.INSTANCE;
        self.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutablePreferences editor = (MutablePreferences) this.editor;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Removes every stored preference.
        editor.clear();
        return Unit.INSTANCE;
    }
}
