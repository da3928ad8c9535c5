/*
 * Continuation that re-enters FeatureHost.fetchExperienceState after a suspension. It stores the
 * resumed value and flags label before calling again. Any exception from that call goes out
 * unchanged through rethrow, which hides the checked type so nothing is wrapped.
 */
package app.crusher2;

import app.media3.FeatureHost;

import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException;

public final class PurchaseCheckContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final FeatureHost host;
    public int label;
    public Object result;

    public PurchaseCheckContinuation(FeatureHost crusherFeature, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.host = crusherFeature;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the check that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Kotlin's invokeSuspend declares no checked exceptions: ExperienceNotPurchasedException passes through unchanged.
        try {
            return this.host.fetchExperienceState(this);
        } catch (Exception e) {
            // rethrow always throws, so this throw never runs; it only tells the compiler that the
            // branch ends.
            throw PurchaseCheckContinuation.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <E extends Exception> E rethrow(Exception e) throws E {
        throw (E) e;
    }
}
