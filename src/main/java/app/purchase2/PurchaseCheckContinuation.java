package app.purchase2;

import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;


public final class PurchaseCheckContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final MusicSharingPurchaseCheck processor;

    public PurchaseCheckContinuation(MusicSharingPurchaseCheck processor, ContinuationImpl continuation) {
        super(continuation);
        this.processor = processor;

    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        label |= 0x80000000;
        // An ExperienceNotPurchasedException from verifyPurchase propagates straight out of this
        // resume call to the caller.
        // Kotlin's invokeSuspend declares no checked exceptions: ExperienceNotPurchasedException passes through unchanged.
        try {
            return processor.verifyPurchase(this);
        } catch (Exception e) {
            throw PurchaseCheckContinuation.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <E extends Exception> E rethrow(Exception e) throws E {
        throw (E) e;
    }

}
