/*
 * Builds one of three objects from a DeviceManager, chosen by the index fixed at construction.
 * Each invoke creates a new instance rather than returning a cached one.
 */
package app.provider;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;
import app.flow3.SharedEventHolder;
import app.function.Supplier;
import app.holder2.DeviceManager;
import app.injection.StoreDependencies;
import events.EventManagerHolder;
import events.EventManagerOwner;
import dispatchers.CoroutineDispatchers;
import viewmodel.AppErrorHandler;
import kotlin.Lazy;

public final class SwitchedProvider implements Supplier {
    public final int index;
    public final DeviceManager state;

    public SwitchedProvider(DeviceManager deviceManager, int i) {
        this.index = i;
        this.state = deviceManager;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                DeviceManager deviceManager = this.state;
                // Each call gets a fresh SupervisorJob, so every scope is independent and a
                // failing child does not cancel its siblings. The lazy dispatchers are resolved on
                // first access.
                return CoroutineScopeKt.CoroutineScope(((StoreDependencies) ((CoroutineDispatchers) ((Lazy) deviceManager.dispatchers).getValue())).dispatcher.plus(SupervisorKt.SupervisorJob(null)).plus((AppErrorHandler) deviceManager.errorHandler));
            case 1:
                return new EventManagerOwner((SharedEventHolder) ((Lazy) this.state.sharedEvents).getValue());
            // Any index other than 0 or 1 lands here and gets the same shared event holder as case
            // 1.
            default:
                return new EventManagerHolder((SharedEventHolder) ((Lazy) this.state.sharedEvents).getValue());
        }
    }
}
