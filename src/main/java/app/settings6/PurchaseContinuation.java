/*
 * Continuation object for a suspended ExperienceController.requestUpdates call. When resumed, it
 * stores the result, sets the highest bit of label, and calls requestUpdates again with itself as
 * the continuation. Any exception from that call propagates unwrapped.
 */
package app.settings6;

import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException;

import app.experience4.ExperienceController;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ExperienceController this$0;

    public PurchaseContinuation(ExperienceController experienceController, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = experienceController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Example: label 1 becomes 1 | 0x80000000, which is -2147483647 as an int.
        this.label |= Integer.MIN_VALUE;
        // Kotlin's invokeSuspend declares no checked exceptions: ExperienceNotPurchasedException passes through unchanged.
        try {
            return this.this$0.requestUpdates(this);
        } catch (Exception e) {
            throw PurchaseContinuation.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <E extends Exception> E rethrow(Exception e) throws E {
        throw (E) e;
    }
}
