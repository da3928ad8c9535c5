/*
 * Wraps an AuthToken in a two-argument suspend lambda that calls the supplied one-argument
 * function once with a TokenStoreMapper made from the token and tag 0. Beside the clear and
 * refresh classes, only the tag passed differs.
 */
package app.auth3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import io.mimi.sdk.core.model.auth.AuthToken;
import kotlin.jvm.functions.Function1;

public final class AuthTokenSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AuthToken token;
    public Object block;

    public AuthTokenSaveCoroutine(AuthToken token, Continuation continuation) {
        super(2, continuation);
        this.token = token;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AuthTokenSaveCoroutine result = new AuthTokenSaveCoroutine(token, continuation);
        result.block = obj;
        return result;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AuthTokenSaveCoroutine) create((Function1) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumed) {
        ((Function1) block).invoke(new TokenStoreMapper(token, 0));
        // Unit is returned directly rather than a suspension marker, so every call completes
        // immediately and the resumed argument is never read.
        return Unit.INSTANCE;
    }
}
