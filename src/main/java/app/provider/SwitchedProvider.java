package app.provider;

import app.coroutines.CoroutineLauncher;
import app.flow3.SharedEventHolder;
import app.function.Supplier;
import app.holder2.DeviceManager;
import app.injection.StoreDependencies;
import events.EventManagerHolder;
import events.EventManagerOwner;
import dispatchers.CoroutineDispatchers;
import viewmodel.AppErrorHandler;
import core.Lazy2;

public final class SwitchedProvider implements Supplier {
    public final int index;
    public final DeviceManager state;

    public SwitchedProvider(DeviceManager deviceManager, int i) {
        this.index = i;
        this.state = deviceManager;
    }

    @Override
    public final Object invoke() {
        // index picks what is built: 0 a coroutine scope, 1 an EventManagerOwner, any other value
        // an EventManagerHolder.
        switch (this.index) {
            case 0:
                DeviceManager deviceManager = this.state;
                // The scope's context is the injected dispatcher, then the main context, then the
                // error handler, joined in that order.
                return CoroutineLauncher.createScope(((StoreDependencies) ((CoroutineDispatchers) ((Lazy2) deviceManager.dispatchers).getValue())).dispatcher.plus(CoroutineLauncher.mainContext()).plus((AppErrorHandler) deviceManager.errorHandler));
            case 1:
                return new EventManagerOwner((SharedEventHolder) ((Lazy2) this.state.sharedEvents).getValue());
            default:
                return new EventManagerHolder((SharedEventHolder) ((Lazy2) this.state.sharedEvents).getValue());
        }
    }
}
