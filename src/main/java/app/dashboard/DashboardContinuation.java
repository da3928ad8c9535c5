/*
 * Continuation that, when resumed, stores the result and calls
 * DashboardFragment.awaitDashboardState again with the same fragment and itself, returning
 * whatever that call returns.
 */
package app.dashboard;

import com.rentenia.earbuds.presentation.dashboard.DashboardFragment;

public final class DashboardContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final DashboardFragment fragment;

    public DashboardContinuation(DashboardFragment dashboardFragment, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.fragment = dashboardFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the low bits, so a label of 1
        // becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return DashboardFragment.awaitDashboardState(this.fragment, this);
    }
}
