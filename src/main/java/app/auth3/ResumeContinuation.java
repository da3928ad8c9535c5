/*
 * Holds the suspended state of PersonalizationSource.loadVisualization. When resumed, it records
 * the delivered value, flags the resume in resumeState and re-enters loadVisualization with
 * itself.
 */
package app.auth3;

import app.media3.FeatureHost;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public PersonalizationSource result;
    public Object value;
    public FeatureHost dallaLinRef;
    public int resumeState;
    public final PersonalizationSource owner;

    /**
     * The continuation passed in is the caller's, resumed once loadVisualization finally
     * completes.
     */
    public ResumeContinuation(PersonalizationSource owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object resumed) {
        value = resumed;
        // sign bit marks that the suspended call is being resumed
        resumeState |= Integer.MIN_VALUE;
        return owner.loadVisualization(this);
    }
}
