/*
 * A suspend lambda taking a boolean that starts or stops collecting the WebView bridge's state for
 * the owning model. On true, it logs and wraps the bridge's state provider in a CollectFlow that
 * runs ClearUiCacheLambda for the event tracker. It then launches that flow in the owner and keeps
 * the Job in shortcutsFlow. On false, it cancels that Job if one exists and clears the field. Each
 * invoke builds a fresh instance through create and runs its body at once.
 */
package app.zalviria;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutine.resume.ClearUiCacheLambda;
import kotlinx.coroutines.Job;
import app.flow2.CollectFlow;
import app.flow2.EventChannel;
import app.flow2.FlowUtils;
import app.function.BiFunction;
import kotlin.Unit;
import app.logging.Logger2;
import app.evrenor.WebViewBridgeHolder;

public final class WebViewLoadHandler extends SuspendLambda
        implements BiFunction<Object, Object, Object> {

    public final QuariDexFeatureModel owner;
    public boolean enabled;

    public WebViewLoadHandler(QuariDexFeatureModel owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WebViewLoadHandler handler = new WebViewLoadHandler(this.owner, continuation);
        // create copies the argument into the new instance, so each run acts on the value it was
        // invoked with, not on a value from an earlier run.
        handler.enabled = (Boolean) obj;
        return handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        WebViewLoadHandler handler = (WebViewLoadHandler) create(Boolean.valueOf(booleanValue), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends. invoke returns Unit whatever invokeSuspend produces.
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean isEnabled = this.enabled;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value is a failure result, its exception is rethrown here before any state
        // changes.
        ResultKt.throwOnFailure(obj);
        // Collect the bridge state while the WebView is loaded, stop collecting otherwise
        if (isEnabled) {
            Logger2 logger2 = Logger2.instance;
            logger2.debug("PLK | QuariDex | WebView loaded!");
            WebViewEventTracker eventTracker = this.owner.eventTracker;
            WebViewBridgeHolder bridge = (WebViewBridgeHolder) eventTracker.b;
            EventChannel stateProvider = bridge.dataSource.stateProvider;
            ClearUiCacheLambda invokeSuspend = new ClearUiCacheLambda(eventTracker, null);
            CollectFlow sink = new CollectFlow(stateProvider, invokeSuspend, 4);
            // The launched Job is kept on the owner so that a later call with false can cancel it.
            this.owner.shortcutsFlow = FlowUtils.launchIn(sink, this.owner);
        } else {
            Job job = this.owner.shortcutsFlow;
            if (job != null) {
                job.cancel(null);
            }
            QuariDexFeatureModel quariDexManager = this.owner;
            // Clearing the field means a second false in a row finds no Job and skips the cancel
            // step.
            quariDexManager.shortcutsFlow = null;
        }
        return Unit.INSTANCE;
    }
}
