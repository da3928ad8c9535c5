/*
 * Builds one of three objects from a DeviceManager each time invoke is called, choosing by the
 * kind fixed at construction. Kind 0 makes a new coroutine scope from the manager's lazily held
 * dispatchers, a fresh supervisor job and its error handler. Kind 1 wraps the lazily held
 * EventManager in an EventSource. Every other kind wraps it in an EventSink.
 */
package app.session;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

import app.eventholder.EventSink;
import app.eventholder.EventSource;
import app.holder2.DeviceManager;
import dispatchers.CoroutineDispatchers;
import dispatcherimpl.DefaultCoroutineDispatchers;
import app.events.EventManager;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import viewmodel.AppErrorHandler;

public final class SessionProvider implements Function0 {
    public final int kind;
    public final DeviceManager owner;

    public SessionProvider(DeviceManager store, int k) {
        this.kind = k;
        this.owner = store;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DeviceManager deviceManager = this.owner;
                // The dispatcher field exists only on DefaultCoroutineDispatchers, so any other
                // CoroutineDispatchers implementation fails here with a ClassCastException.
                CoroutineDispatchers coroutineDispatchers = (CoroutineDispatchers) ((Lazy) deviceManager.dispatchersLazy).getValue();
                DefaultCoroutineDispatchers defaultCoroutineDispatchers = (DefaultCoroutineDispatchers) coroutineDispatchers;
                // With SupervisorJob, a failing child leaves the scope and its other children
                // running.
                return CoroutineScopeKt.CoroutineScope(defaultCoroutineDispatchers.dispatcher.plus(SupervisorKt.SupervisorJob(null)).plus((AppErrorHandler) deviceManager.errorHandler));
            case 1:
                return new EventSource((EventManager) ((Lazy) this.owner.eventManagerLazy).getValue());
            // Reached for every kind except 0 and 1, negative values included.
            default:
                return new EventSink((EventManager) ((Lazy) this.owner.eventManagerLazy).getValue());
        }
    }
}
