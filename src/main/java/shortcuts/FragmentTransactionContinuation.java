/*
 * Keeps the suspended state of FeatureHost.showShortcutsFragment and re-enters that method with
 * itself when resumed.
 */
package shortcuts;

import app.media3.FeatureHost;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FragmentTransactionContinuation extends ContinuationImpl {
    /**
     * These three fragment fields hold fragments across suspension points, so
     * showShortcutsFragment can use them after it resumes.
     */
    public androidx.fragment.app.a_2 fragment;
    public androidx.fragment.app.a_2 lastFragment;
    public androidx.fragment.app.a_2 pendingFragment;
    public Object result;
    public int label;
    public final FeatureHost owner;

    public FragmentTransactionContinuation(FeatureHost fragmentLaunchScope, ContinuationImpl continuation) {
        super(continuation);
        this.owner = fragmentLaunchScope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, so the null first argument is not taken as a new
        // request.
        this.label |= Integer.MIN_VALUE;
        return this.owner.showShortcutsFragment(null, this);
    }
}
