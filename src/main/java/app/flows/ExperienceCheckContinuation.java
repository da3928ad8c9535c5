package app.flows;

import app.continuation.impl.Continuation;
import app.media3.FeatureHost;

import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException;

/**
 * Continuation that re-enters owner.fetchExperienceState when resumed, so that call's
 * ExperienceNotPurchasedException surfaces here.
 */
public final class ExperienceCheckContinuation extends Continuation {

    public Object result;
    public int label;
    public final FeatureHost owner;

    public ExperienceCheckContinuation(FeatureHost owner, Continuation line) {
        super(line);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object p) throws ExperienceNotPurchasedException {
        this.result = p;
        // Sets the top bit on each resume and keeps the lower label bits.
        this.label = label | 0x80000000;
        return owner.fetchExperienceState(this);
    }
}
