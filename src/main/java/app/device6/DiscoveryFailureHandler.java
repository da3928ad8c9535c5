/*
 * Three-argument suspend callback that takes a flow collector and a throwable and stops the
 * plugin's discovery when the throwable is a CancellationException.
 */
package app.device6;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class DiscoveryFailureHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable failure;
    public final BleDiscoveryPlugin plugin;

    public DiscoveryFailureHandler(BleDiscoveryPlugin bleDiscoveryPlugin, Continuation continuation) {
        super(3, continuation);
        this.plugin = bleDiscoveryPlugin;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable th = this.failure;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure; invoke() always passes Unit, so that does
        // not happen there.
        kotlin.ResultKt.throwOnFailure(obj);
        // A cancelled flow stops the running discovery.
        if (th instanceof CancellationException) {
            this.plugin.stopDiscovery();
        }
        // A null throwable or any other exception type falls through to here and leaves discovery
        // running.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowCollector flowCollector = (FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        DiscoveryFailureHandler discoveryFailureHandler = new DiscoveryFailureHandler(this.plugin, continuation);
        discoveryFailureHandler.failure = th;
        Unit unit = Unit.INSTANCE;
        discoveryFailureHandler.invokeSuspend(unit);
        return unit;
    }
}
