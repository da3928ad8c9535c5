package app.crusher2;

import app.media3.FeatureHost;

import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException;

/**
 * Resume state for FeatureHost.fetchExperienceState. Resuming reruns the check, which may throw
 * ExperienceNotPurchasedException.
 */
public final class PurchaseCheckContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final FeatureHost host;
    public int label;
    public Object result;

    public PurchaseCheckContinuation(FeatureHost crusherFeature, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.host = crusherFeature;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ExperienceNotPurchasedException {
        this.result = obj;
        // The sign bit tells the check that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.host.fetchExperienceState(this);
    }
}
