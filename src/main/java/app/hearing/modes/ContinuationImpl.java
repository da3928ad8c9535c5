/*
 * Resumable state for FeatureInitializer.runGestureFlow. It stores the resumed value and the state
 * label, then calls back into that method.
 */
package app.hearing.modes;

import app.setup.FeatureInitializer;

import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException;

import coroutines.internal.ContinuationBase;

public final class ContinuationImpl extends ContinuationBase {

    public Object result;
    public int label;
    public final FeatureInitializer owner;

    public ContinuationImpl(FeatureInitializer featureInitializer, ContinuationBase completion) {
        super(completion);
        this.owner = featureInitializer;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ExperienceNotPurchasedException {
        this.result = obj;
        // OR-ing with Integer.MIN_VALUE sets only the sign bit and keeps the lower 31 bits, so a
        // label of 2 becomes -2147483646.
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.runGestureFlow(this);
    }
}
