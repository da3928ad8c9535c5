/*
 * Suspend lambda that detaches a BridaNixHandler from its fragments. It logs, removes the handler
 * from the BridaNix fragment's lifecycle observers if that fragment is set, and then nulls the
 * handler's BridaNix fragment, experience fragment and plugin. A second run finds no fragment and
 * writes the same nulls again, so it has no further effect.
 */
package app.crosssell7;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.logging.Logger2;

import kotlin.ResultKt;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Stops observing the fragment lifecycle and clears the handler's references.
 */
public final class BridaNixReleaser extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BridaNixHandler $control;

    public BridaNixReleaser(BridaNixHandler bridaNixHandler, Continuation continuation) {
        super(2, continuation);
        this.$control = bridaNixHandler;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new BridaNixReleaser(this.$control, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BridaNixReleaser) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed result before any reference is touched.
        ResultKt.throwOnFailure(result);
        Logger2.instance.debug("BridaNixHandler | release.");
        BridaNixHandler handler = this.$control;
        // Only the BridaNix fragment's lifecycle is unhooked; the experience fragment is cleared
        // below without touching its lifecycle.
        Fragment bridaNixFragment = handler.getBridaNixFragment();
        if (bridaNixFragment != null) {
            Lifecycle lifecycle = bridaNixFragment.getLifecycle();
            if (lifecycle != null) {
                // The observer is removed before the references are nulled, so no later lifecycle
                // callback reaches a handler whose fields are already empty.
                lifecycle.removeObserver(handler);
            }
        }
        // References are cleared even when no fragment was set. BridaNixPaywallOpener then
        // finds plugin or experienceFragment null and shows nothing.
        handler.setBridaNixFragment(null);
        handler.setExperienceFragment(null);
        handler.setPlugin(null);
        return Unit.INSTANCE;
    }
}
