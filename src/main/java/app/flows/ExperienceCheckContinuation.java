package app.flows;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.media3.FeatureHost;

import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException;

/**
 * ContinuationImpl that re-enters owner.fetchExperienceState when resumed, so that call's
 * ExperienceNotPurchasedException surfaces here.
 */
public final class ExperienceCheckContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final FeatureHost owner;

    public ExperienceCheckContinuation(FeatureHost owner, ContinuationImpl line) {
        super(line);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object p) {
        this.result = p;
        // Sets the top bit on each resume and keeps the lower label bits.
        this.label = label | 0x80000000;
        // Kotlin's invokeSuspend declares no checked exceptions: ExperienceNotPurchasedException passes through unchanged.
        try {
        return owner.fetchExperienceState(this);
        } catch (Exception e) {
            throw ExperienceCheckContinuation.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <E extends Exception> E rethrow(Exception e) throws E {
        throw (E) e;
    }
}
