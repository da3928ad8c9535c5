/*
 * Keeps the suspended state of FeatureHost.startSession (the session, a stage counter and the last
 * result) and re-enters startSession with itself when resumed.
 */
package shortcuts;

import app.media3.FeatureHost;
import app.shortcuts.inject.ShortcutsComponent;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExperienceContinuation extends ContinuationImpl {
    public ShortcutsComponent session;
    public int stage;
    public Object result;
    public int label;
    public final FeatureHost owner;

    public ExperienceContinuation(FeatureHost fragmentLaunchScope, ContinuationImpl continuation) {
        super(continuation);
        this.owner = fragmentLaunchScope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Under the Kotlin coroutine convention, the sign bit set on label tells startSession that
        // this is a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.startSession(this);
    }
}
