/*
 * Checks, once per call, whether the stored tokens are null while the observed state still holds a
 * user, and if so passes a logged-out state updater to the supplied callback. create copies the
 * view model and tokens into a fresh instance and stores its first argument as that callback.
 * invoke then runs the fresh instance straight through and returns Unit.
 */
package app.device.session;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import app.auth3.LoggedOutStateUpdater;

import app.state5.AsyncState;
import app.state5.Failure;
import app.state5.StateObservable;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import io.mimi.sdk.core.MimiCoreException;
import io.mimi.sdk.core.model.MimiUser;
import io.mimi.sdk.core.securestore.Tokens;

import kotlin.jvm.functions.Function1;

public final class ForcedLogoutHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the callback that create stores; it is null on an instance made directly by the
     * constructor.
     */
    public Object function;
    public final Tokens tokens;
    public final StateObservable viewModel;

    public ForcedLogoutHandler(StateObservable stateObservable, Tokens tokens2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = stateObservable;
        this.tokens = tokens2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ForcedLogoutHandler forcedLogoutHandler = new ForcedLogoutHandler(viewModel, tokens, continuation);
        forcedLogoutHandler.function = obj;
        return forcedLogoutHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ForcedLogoutHandler forcedLogoutHandler = (ForcedLogoutHandler) create((Function1) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        forcedLogoutHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value carries a failure, before any state is read.
        ResultKt.throwOnFailure(obj);
        Function1 close = (Function1) function;
        // The value now held by the observed state; when it is null no logout is reported.
        MimiUser oldUser = (MimiUser) ((AsyncState) viewModel.getState$earbuds().getValue()).getValue();
        Tokens tokens2 = tokens;
        // Tokens gone while a user was still loaded: report a forced logout
        if (tokens2 == null && oldUser != null) {
            // The old user's anonymous flag goes into ForciblyLoggedOut, with null as the second
            // argument.
            close.invoke(new LoggedOutStateUpdater(new MimiCoreException.ForciblyLoggedOut(oldUser.getAnonymous(), null)));
        }
        return Unit.INSTANCE;
    }
}
