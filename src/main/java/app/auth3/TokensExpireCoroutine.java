/*
 * Wraps a Tokens value in a two-argument suspend lambda that gives the caller's one-argument
 * function a ConstantTokenSupplier built from the tokens and tag 5. It runs to completion in one
 * step and returns Unit.
 */
package app.auth3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.di4.ConstantTokenSupplier;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import io.mimi.sdk.core.securestore.Tokens;
import kotlin.jvm.functions.Function1;

public final class TokensExpireCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Tokens tokens;
    public Object block;

    public TokensExpireCoroutine(Tokens tokens, Continuation continuation) {
        super(2, continuation);
        this.tokens = tokens;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The constructor's instance acts as a template: create copies the tokens into a new
        // instance and stores the caller's function in its block, which is unset until then.
        TokensExpireCoroutine result = new TokensExpireCoroutine(tokens, continuation);
        result.block = obj;
        return result;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((TokensExpireCoroutine) create((Function1) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumed) {
        ((Function1) block).invoke(new ConstantTokenSupplier(tokens, 5));
        return Unit.INSTANCE;
    }
}
