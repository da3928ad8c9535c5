/*
 * A two-argument suspend function that writes a debug log line for a UserAction.ButtonAction and
 * returns Unit. create copies the action into a fresh instance bound to the given continuation,
 * and invoke runs it at once, so logging happens without suspending.
 */
package app.galvozo;

import com.rentenia.sdk.android.api.model.ui.UserAction;
import com.rentenia.sdk.android.logger.SdkLog;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.function.BiFunction;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class UserActionLogLambda extends SuspendLambda implements BiFunction<Object, Object, Object> {
    public Object L$0;

    public UserActionLogLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        UserActionLogLambda userActionLogLambda = new UserActionLogLambda(2, continuation);
        userActionLogLambda.L$0 = value;
        return userActionLogLambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Any p1 that is not a ButtonAction throws ClassCastException here; a null passes and is
        // logged as "User action: null".
        return ((UserActionLogLambda) create((UserAction.ButtonAction) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        UserAction.ButtonAction buttonAction = (UserAction.ButtonAction) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // The logged text comes from the action's toString.
        SdkLog.INSTANCE.d("User action: " + buttonAction);
        return Unit.INSTANCE;
    }
}
