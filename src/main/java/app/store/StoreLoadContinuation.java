/*
 * Resume state for StoreFragment.loadStore, keeping a StoreTabState, the result and the label
 * between suspensions.
 */
package app.store;

import com.rentenia.earbuds.presentation.store.StoreFragment;

import com.rentenia.earbuds.presentation.store.StoreTabState;

public final class StoreLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public StoreTabState state;
    public Object result;

    public final StoreFragment fragment;
    public int label;

    public StoreLoadContinuation(StoreFragment fragment, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the low bits as they were; loadStore then runs again with
        // this same object.
        this.label |= Integer.MIN_VALUE;
        return StoreFragment.loadStore(this.fragment, this);
    }
}
