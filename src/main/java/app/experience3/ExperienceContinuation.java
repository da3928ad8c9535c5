/*
 * Saved state for resuming FeatureHost.isTakePhotoSupported: invokeSuspend stores the resumed
 * value in result, sets the sign bit of label and calls that method again with this same object.
 */
package app.experience3;

import app.media3.FeatureHost;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExperienceContinuation extends ContinuationImpl {

    public final FeatureHost owner;

    public Object result;

    public int label;

    public ExperienceContinuation(
            FeatureHost owner,
            ContinuationImpl continuation
    ) {

        super(continuation);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;

        this.label |= Integer.MIN_VALUE;

        return owner.isTakePhotoSupported(this);
    }
}
