/*
 * Suspend lambda that detaches a StoreHolder. It logs under the StoreEventsDispatcher tag and
 * removes the holder from its fragment's lifecycle observers when a fragment is set. Then it nulls
 * StoreHolder.fragment. It follows the same steps as StoreAutoNavigationReleaser, on a different
 * holder type.
 */
package app.crosssell7;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.logging.Logger2;
import app.store.StoreHolder;
import app.store4.PaywallDetailFragment2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Stops observing the fragment lifecycle and clears the fragment reference.
 */
public final class StoreEventsReleaser extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StoreHolder $control;

    public StoreEventsReleaser(StoreHolder storeHolder, Continuation continuation) {
        super(2, continuation);
        this.$control = storeHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new StoreEventsReleaser(this.$control, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StoreEventsReleaser) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed result before anything is unhooked.
        ResultKt.throwOnFailure(result);
        Logger2.instance.debug("StoreEventsDispatcher | release.");
        StoreHolder storeHolder = this.$control;
        // A null field passes the cast and skips observer removal; a non-null value of another
        // type would throw ClassCastException.
        Fragment fragment = (PaywallDetailFragment2) storeHolder.fragment;
        if (fragment != null) {
            Lifecycle lifecycle = fragment.getLifecycle();
            if (lifecycle != null) {
                lifecycle.removeObserver(storeHolder);
            }
        }
        // The field is cleared in every case, so a repeated run only logs.
        storeHolder.fragment = null;
        return Unit.INSTANCE;
    }
}
