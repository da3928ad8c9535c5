/*
 * Suspend lambda that detaches a StoreAutoNavigationHandler from its fragment. It logs, reads the
 * handler's field h as a PaywallDetailFragment2, and removes the handler from that fragment's
 * lifecycle observers when the field is set. Then it nulls h. A later run finds h null and only
 * logs.
 */
package app.crosssell7;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.logging.Logger2;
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
public final class StoreAutoNavigationReleaser extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StoreAutoNavigationHandler $identifier;

    public StoreAutoNavigationReleaser(StoreAutoNavigationHandler navigationHandler, Continuation continuation) {
        super(2, continuation);
        this.$identifier = navigationHandler;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new StoreAutoNavigationReleaser(this.$identifier, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StoreAutoNavigationReleaser) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Logger2.instance.debug("StoreAutoNavigationHandler | release.");
        StoreAutoNavigationHandler handler = this.$identifier;
        // A null h passes the cast and skips removal; a non-null value of another type throws
        // ClassCastException here.
        Fragment fragment = (PaywallDetailFragment2) handler.h;
        if (fragment != null) {
            Lifecycle lifecycle = fragment.getLifecycle();
            if (lifecycle != null) {
                // The handler is the registered observer, so it is removed before the reference to
                // its fragment is dropped.
                lifecycle.removeObserver(handler);
            }
        }
        // h is cleared whether or not a fragment was set.
        handler.h = null;
        return Unit.INSTANCE;
    }
}
