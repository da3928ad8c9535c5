package app.spatial;

import app.common.MapKey2;

import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException;

public final class PurchaseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final MapKey2 owner;

    public PurchaseContinuation(MapKey2 mapKey2, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = mapKey2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Sets label's sign bit first; ensurePurchased may throw ExperienceNotPurchasedException
        // straight out of this resume.
        // Kotlin's invokeSuspend declares no checked exceptions: ExperienceNotPurchasedException passes through unchanged.
        try {
            return this.owner.ensurePurchased(this);
        } catch (Exception e) {
            throw PurchaseContinuation.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <E extends Exception> E rethrow(Exception e) throws E {
        throw (E) e;
    }
}
