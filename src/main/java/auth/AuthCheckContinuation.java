/*
 * Suspended-state object for FeatureAuthenticator.ensureSignedIn. On resume it saves the result,
 * sets the label's sign bit to mark a resumption, and re-enters ensureSignedIn with itself.
 */
package auth;

import com.rentenia.feature.luna.domain.exception.UserNotAuthenticatedException;

import kotlin.coroutines.Continuation;

public final class AuthCheckContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;

    public int label;

    public final FeatureAuthenticator owner;

    public AuthCheckContinuation(FeatureAuthenticator owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        try {
            return owner.ensureSignedIn(this);
        } catch (UserNotAuthenticatedException e) {
            // UserNotAuthenticatedException leaves unchanged, so the coroutine fails with the
            // original exception; the return value is never produced.
            return AuthCheckContinuation.<RuntimeException>rethrow(e);
        }
    }

    /** Rethrows unchanged, as the Kotlin caller would; javac alone asks for the checked exception. */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> Object rethrow(Throwable t) throws E {
        throw (E) t;
    }
}
