/*
 * Saved state for resuming FeatureHost.fetchExperienceState, letting any exception it raises,
 * checked or not, escape invokeSuspend unwrapped.
 */
package app.experience3;

import app.media3.FeatureHost;

import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseCheckContinuation
        extends ContinuationImpl {

    public final FeatureHost owner;

    public Object result;

    public int label;

    public PurchaseCheckContinuation(
            FeatureHost owner,
            ContinuationImpl continuation
    ) {

        super(continuation);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;

        // The sign bit flags label as a resumption; the low bits keep the step.
        this.label |= Integer.MIN_VALUE;

        // Kotlin's invokeSuspend declares no checked exceptions: ExperienceNotPurchasedException passes through unchanged.
        try {
        return owner.fetchExperienceState(this);
        } catch (Exception e) {
            throw PurchaseCheckContinuation.<RuntimeException>rethrow(e);
        }
    }

    /**
     * The erased, unchecked cast leaves e untouched, and inferring E as RuntimeException removes
     * the need for a throws clause; this method always throws.
     */
    @SuppressWarnings("unchecked")
    static <E extends Exception> E rethrow(Exception e) throws E {
        throw (E) e;
    }
}
