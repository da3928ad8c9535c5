/*
 * Resumption frame for RenteniaSdkRepository.refreshToken: when resumed it records the delivered
 * result, marks itself and re-enters refreshToken with itself as the continuation.
 */
package app.luna2;

import com.rentenia.feature.luna.domain.exception.UserNotAuthenticatedException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthContinuation extends ContinuationImpl {
    public final RenteniaSdkRepository owner;
    public Object result;
    public int flags;

    public AuthContinuation(RenteniaSdkRepository sdkRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = sdkRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the top bit of flags; the lower bits keep their values.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.refreshToken(this);
    }
}
