/*
 * Keeps the suspended state of FeatureHost.observeState and re-enters observeState with itself
 * when resumed.
 */
package shortcuts;

import app.media3.FeatureHost;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResetContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FeatureHost owner;

    public ResetContinuation(FeatureHost fragmentLaunchScope, ContinuationImpl continuation) {
        super(continuation);
        this.owner = fragmentLaunchScope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set on label marks this call as a resume of observeState.
        this.label |= Integer.MIN_VALUE;
        return this.owner.observeState(this);
    }
}
