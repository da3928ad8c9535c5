/*
 * Wraps an AuthToken in a two-argument suspend lambda. When invoked with a one-argument function
 * and a continuation, it calls that function once with a TokenStoreMapper built from the token and
 * tag 2, then finishes with Unit without suspending.
 */
package app.auth3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import io.mimi.sdk.core.model.auth.AuthToken;
import kotlin.jvm.functions.Function1;

public final class AuthTokenClearCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AuthToken token;
    public Object block;

    public AuthTokenClearCoroutine(AuthToken token, Continuation continuation) {
        super(2, continuation);
        this.token = token;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AuthTokenClearCoroutine result = new AuthTokenClearCoroutine(token, continuation);
        result.block = obj;
        return result;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call runs on a fresh copy made by create, so the block stored for one call is never
        // seen by another.
        return ((AuthTokenClearCoroutine) create((Function1) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumed) {
        ((Function1) block).invoke(new TokenStoreMapper(token, 2));
        return Unit.INSTANCE;
    }
}
