/*
 * Builds one of five objects, chosen by the id fixed at construction, each time invoke runs,
 * taking its inputs from lazy fields of the given DevicesModule. A resolved Lazy keeps handing
 * back one value, so ids 1 and 2 wrap the same event flow holder, and id 3 and every other id wrap
 * the same data source; only the wrapper is new on each call.
 */
package app.devices.di;

import app.injection.StoreDependencies;

import kotlinx.coroutines.CoroutineScopeKt;

import app.events.bridge.RenteniaDataReader;
import app.events.bridge.RenteniaDataWriter;
import app.events.bridge.EventNotifier;
import app.events.bridge.EventTracker;

import app.events11.RenteniaDataSource2;
import app.events11.EventFlowHolder;

import kotlin.jvm.functions.Function0;

import app.devices.di.DevicesModule;

import kotlin.Lazy;

import viewmodel.AppErrorHandler;

public final class DeviceFactory implements Function0 {
    public final int id;
    public final DevicesModule stateMachine;

    public DeviceFactory(DevicesModule upgradeStateMachine, int i) {
        this.id = i;
        this.stateMachine = upgradeStateMachine;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                DevicesModule upgradeStateMachine = this.stateMachine;
                // Each call makes a new scope on the shared dispatcher. It gets a fresh
                // SupervisorJob, so one failing child does not cancel its siblings, and the
                // module's error handler goes into its context.
                return CoroutineScopeKt.CoroutineScope(((StoreDependencies) ((Lazy) upgradeStateMachine.dispatchers).getValue()).dispatcher.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)).plus((AppErrorHandler) upgradeStateMachine.errorHandler));
            case 1:
                return new EventTracker((EventFlowHolder) ((Lazy) this.stateMachine.eventFlowHolder).getValue());
            case 2:
                return new EventNotifier((EventFlowHolder) ((Lazy) this.stateMachine.eventFlowHolder).getValue());
            case 3:
                return new RenteniaDataReader((RenteniaDataSource2) ((Lazy) this.stateMachine.dataSource).getValue());
            default:
                return new RenteniaDataWriter((RenteniaDataSource2) ((Lazy) this.stateMachine.dataSource).getValue());
        }
    }
}
