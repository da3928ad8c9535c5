/*
 * Resumes a suspended initVoiceControl call by recording the resumed value, setting the sign bit
 * of label and calling initVoiceControl again with this same object, so the state it holds carries
 * over.
 */
package app.voice;

import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseCheckContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final VoiceControlManager outer;

    public PurchaseCheckContinuation(VoiceControlManager companion, ContinuationImpl continuation) {
        super(continuation);
        this.outer = companion;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Kotlin's invokeSuspend declares no checked exceptions: ExperienceNotPurchasedException passes through unchanged.
        try {
            return this.outer.initVoiceControl(this);
        } catch (Exception e) {
            throw PurchaseCheckContinuation.<RuntimeException>rethrow(e);
        }
    }

    /**
     * The cast to E is erased at runtime, so the caught exception is thrown as the very same
     * object, neither wrapped nor converted.
     */
    @SuppressWarnings("unchecked")
    static <E extends Exception> E rethrow(Exception e) throws E {
        throw (E) e;
    }
}
