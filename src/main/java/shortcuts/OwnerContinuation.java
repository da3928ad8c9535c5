/*
 * Keeps the suspended state of FeatureHost.updateShortcuts and re-enters it with itself when
 * resumed.
 */
package shortcuts;

import app.media3.FeatureHost;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FeatureHost owner;

    public OwnerContinuation(FeatureHost fragmentLaunchScope, ContinuationImpl continuation) {
        super(continuation);
        this.owner = fragmentLaunchScope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both value arguments are null on resume, because the state updateShortcuts needs is
        // stored on this continuation.
        return this.owner.updateShortcuts(null, null, this);
    }
}
