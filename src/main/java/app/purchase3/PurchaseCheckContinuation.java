/*
 * Kotlin coroutine continuation for AppRegistry.checkFeature. It keeps the latest resume result
 * and the state label, and on resumption calls checkFeature again, passing itself as the
 * continuation.
 */
package app.purchase3;

import kotlin.coroutines.Continuation;

import app.media3.AppRegistry;

import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException;

public final class PurchaseCheckContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AppRegistry this$0;

    public PurchaseCheckContinuation(AppRegistry appRegistry, Continuation continuation) {
        super(continuation);
        this.this$0 = appRegistry;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int i = this.label;
        // Sets the sign bit and keeps the lower label bits. Kotlin suspend functions test this bit
        // to tell a resumption from a fresh call.
        this.label = i | Integer.MIN_VALUE;
        // Kotlin's invokeSuspend declares no checked exceptions: ExperienceNotPurchasedException passes through unchanged.
        try {
            return this.this$0.checkFeature(this);
        } catch (Exception e) {
            throw PurchaseCheckContinuation.<RuntimeException>rethrow(e);
        }
    }

    /**
     * E is inferred as RuntimeException at the call, so no throws clause is needed there. The cast
     * is erased and never checked at run time.
     */
    @SuppressWarnings("unchecked")
    static <E extends Exception> E rethrow(Exception e) throws E {
        throw (E) e;
    }
}
